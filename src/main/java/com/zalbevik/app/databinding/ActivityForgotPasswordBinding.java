/*
 * Binds the activity_forgot_password layout to thirteen typed fields under a CoordinatorLayout
 * root. Inflating goes through inflate, which always ends in bind, while bind alone serves a tree
 * that has already been inflated. bind finds each child by id in alphabetical order of id name,
 * and the first absent view aborts with a NullPointerException carrying that id's resource name.
 * The phone, password, repeat-password and SMS code inputs are exposed as separate layout and
 * edit-text fields that are looked up independently.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalbevik.app.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * codeLayout and smsCodeEt are not adjacent in the lookup order (code_layout is searched first
   * and sms_code_et ninth), so a failure on either is reported at a different point in bind.
   */
  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneNumberEt;

  /**
   * repeatPasswordEt and repeatPasswordLayout are found independently of passwordEt and
   * passwordLayout; the binding only exposes the views and does not relate their contents.
   */
  @NonNull
  public final TextInputEditText repeatPasswordEt;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  @NonNull
  public final TextInputEditText smsCodeEt;

  /**
   * The spinner trio carries the same id names as in the feedback layout. That works because every
   * lookup is confined to the root passed to bind, so each layout resolves its own copies.
   */
  @NonNull
  public final MaterialCardView spinnerContainer;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final Spinner spinnerSeason;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private, so instances come only from bind, after every one of the thirteen views has passed
   * its null check.
   */
  private ActivityForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout codeLayout, @NonNull ProgressBar contentProgress,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneNumberEt,
      @NonNull TextInputEditText repeatPasswordEt, @NonNull TextInputLayout repeatPasswordLayout,
      @NonNull TextInputEditText smsCodeEt, @NonNull MaterialCardView spinnerContainer,
      @NonNull ImageView spinnerIcon, @NonNull Spinner spinnerSeason,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.contentProgress = contentProgress;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.phoneNumberEt = phoneNumberEt;
    this.repeatPasswordEt = repeatPasswordEt;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.smsCodeEt = smsCodeEt;
    this.spinnerContainer = spinnerContainer;
    this.spinnerIcon = spinnerIcon;
    this.spinnerSeason = spinnerSeason;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so layout params from the XML root are not applied by any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that inflate returns the layout's own root, which bind
    // then casts; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // Requires a non-null parent when attachToParent is true, since parent.addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps to the resource-name lookup after this block, with id still pointing at the
    // missing view. If only repeat_password_layout is absent, the seven lookups before it succeed,
    // id ends as R.id.repeat_password_layout, and sms_code_et and later ids are never searched.
    missingId: {
      id = R.id.code_layout;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.password_et;
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      TextInputEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.repeat_password_et;
      TextInputEditText repeatPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEt == null) {
        break missingId;
      }

      id = R.id.repeat_password_layout;
      TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordLayout == null) {
        break missingId;
      }

      id = R.id.sms_code_et;
      TextInputEditText smsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEt == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      MaterialCardView spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.spinner_icon;
      ImageView spinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIcon == null) {
        break missingId;
      }

      id = R.id.spinner_season;
      Spinner spinnerSeason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeason == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All thirteen views are non-null by this point; the only remaining failure is the
      // CoordinatorLayout cast, which throws ClassCastException for any other root type.
      return new ActivityForgotPasswordBinding((CoordinatorLayout) rootView, codeLayout,
          contentProgress, passwordEt, passwordLayout, phoneLayout, phoneNumberEt, repeatPasswordEt,
          repeatPasswordLayout, smsCodeEt, spinnerContainer, spinnerIcon, spinnerSeason,
          submitButton);
    }
    // Reached only by breaking out of the labeled block; a successful bind returns before this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

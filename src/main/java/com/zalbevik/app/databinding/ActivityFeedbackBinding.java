/*
 * Binds the activity_feedback layout, whose root is a CoordinatorLayout, to thirteen typed fields.
 * The inflate methods build the view tree and hand it to bind; bind can also take an existing root
 * directly. Each text input is exposed as two fields, the TextInputLayout and its
 * TextInputEditText, looked up on their own. Lookups run in alphabetical order of id name, not
 * screen order, and stop at the first miss with a NullPointerException naming that id. An instance
 * exists only when every required view was found.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar contentProgress;

  /**
   * emailEt and emailLayout are bound as two independent fields; bind searches each from the root
   * and never checks that the edit text sits inside that layout.
   */
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText messageEt;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameLayout;

  /**
   * phoneLayout pairs with phoneNumberEt even though their ids differ beyond the shared phone
   * prefix; in bind, phone_layout is searched just before phone_number_et.
   */
  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneNumberEt;

  /**
   * spinnerContainer, spinnerIcon and spinnerSeason are three separate lookups, so a layout
   * holding the Spinner but lacking the card or the icon still fails to bind.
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
   * Private; bind is the only caller and passes views it has already checked for null, in the same
   * alphabetical order as its lookups.
   */
  private ActivityFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar contentProgress, @NonNull TextInputEditText emailEt,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText messageEt,
      @NonNull TextInputLayout messageLayout, @NonNull TextInputEditText nameEt,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputEditText phoneNumberEt, @NonNull MaterialCardView spinnerContainer,
      @NonNull ImageView spinnerIcon, @NonNull Spinner spinnerSeason,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.messageEt = messageEt;
    this.messageLayout = messageLayout;
    this.nameEt = nameEt;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.phoneNumberEt = phoneNumberEt;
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
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the no-parent case: no layout params come from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is always left to the
    // addView below, so the returned binding wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true attachToParent with a null parent throws at addView, since the parameter is nullable
    // but not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the view that was not found. If both name_et and
    // spinner_icon are missing, only name_et is reported, because it comes first in the lookup
    // order and ends the search.
    missingId: {
      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.email_et;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.message_et;
      TextInputEditText messageEt = ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.message_layout;
      TextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.name_et;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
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

      // The CoordinatorLayout cast assumes that root type; another root class throws
      // ClassCastException only here, after all thirteen lookups have passed.
      return new ActivityFeedbackBinding((CoordinatorLayout) rootView, contentProgress, emailEt,
          emailLayout, messageEt, messageLayout, nameEt, nameLayout, phoneLayout, phoneNumberEt,
          spinnerContainer, spinnerIcon, spinnerSeason, submitButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view (for example ending in id/email_et) rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the eighteen required child views of the activity_login layout, under a
 * CoordinatorLayout root, as typed final fields. inflate creates the tree and passes its root to
 * bind. bind looks every view up by ID in field order, stops at the first one not found, and
 * throws an exception that names it. Among them are three TextInputLayout and TextInputEditText
 * pairs named for email, password and phone, along with buttons, a toggle group and a spinner with
 * its card and icon. The binding only finds these views; it sets no listeners, text or state on
 * them.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalbevik.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind calls the constructor
   * only after all eighteen lookups succeed.
   */
  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final TextView contentText;

  /**
   * emailButton, phoneButton and toggleButton are bound as separate fields, and nothing here links
   * the buttons to the group.
   */
  @NonNull
  public final MaterialButton emailButton;

  /**
   * emailEt and emailLayout are each found by their own ID, so the layout must give both of them
   * an id for bind to succeed.
   */
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialButton phoneButton;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final MaterialCardView spinnerContainer;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final Spinner spinnerSeason;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  /**
   * Parameters follow field order. Five MaterialButtons, three TextInputEditTexts and three
   * TextInputLayouts share types, so a swapped argument still compiles and binds the wrong view.
   * Keep this order and the call in bind() in step.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar contentProgress, @NonNull TextView contentText,
      @NonNull MaterialButton emailButton, @NonNull TextInputEditText emailEt,
      @NonNull TextInputLayout emailLayout, @NonNull MaterialButton forgotPasswordButton,
      @NonNull TextView headerText, @NonNull TextInputEditText passwordEt,
      @NonNull TextInputLayout passwordLayout, @NonNull MaterialButton phoneButton,
      @NonNull TextInputEditText phoneEt, @NonNull TextInputLayout phoneLayout,
      @NonNull MaterialButton registerButton, @NonNull MaterialCardView spinnerContainer,
      @NonNull ImageView spinnerIcon, @NonNull Spinner spinnerSeason,
      @NonNull MaterialButton submitButton, @NonNull MaterialButtonToggleGroup toggleButton) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.contentText = contentText;
    this.emailButton = emailButton;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.headerText = headerText;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.phoneButton = phoneButton;
    this.phoneEt = phoneEt;
    this.phoneLayout = phoneLayout;
    this.registerButton = registerButton;
    this.spinnerContainer = spinnerContainer;
    this.spinnerIcon = spinnerIcon;
    this.spinnerSeason = spinnerSeason;
    this.submitButton = submitButton;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind, cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater applies no parent layout params to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than parent, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is read only after a break, to name the missing
    // view.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing, only the first one in this
      // order is reported.
      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.email_button;
      MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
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

      id = R.id.forgot_password_button;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      id = R.id.phone_button;
      MaterialButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.phone_et;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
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

      // This ID is camelCase in the layout, unlike the snake_case IDs above. Renaming it in the
      // XML renames R.id.toggleButton, and this line must change with it.
      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup. A root that is not a CoordinatorLayout
      // therefore fails with ClassCastException only once all children have been found.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, contentProgress, contentText,
          emailButton, emailEt, emailLayout, forgotPasswordButton, headerText, passwordEt,
          passwordLayout, phoneButton, phoneEt, phoneLayout, registerButton, spinnerContainer,
          spinnerIcon, spinnerSeason, submitButton, toggleButton);
    }
    // For example, if spinner_icon is absent, the first fourteen lookups succeed, id is
    // R.id.spinner_icon, and the break skips the return. The message then ends with a name of the
    // form package:id/spinner_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type true, so callers never get
    // a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the forgot-password form's nine views behind one object: three text fields as wrapper
 * and input, a Spinner, a button and a progress bar. inflate creates the
 * new_activity_forgot_password tree and passes its root to bind. bind looks up each view by id in
 * a fixed order and either builds the binding or throws. Callers use the public final fields;
 * nothing else is stored.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalbevik.app.R;

/**
 * Binds new_activity_forgot_password: the country spinner, the phone and two password fields
 * (each as wrapper and EditText), the submit button and the progress bar. All are required.
 */
public final class NewActivityForgotPasswordBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; its CoordinatorLayout type comes from the
   * cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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

  @NonNull
  public final TextInputEditText repeatPasswordEt;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  @NonNull
  public final Spinner spinnerSeason;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private: bind calls it only after all nine lookups returned non-null views.
   */
  private NewActivityForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar contentProgress, @NonNull TextInputEditText passwordEt,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputEditText phoneNumberEt, @NonNull TextInputEditText repeatPasswordEt,
      @NonNull TextInputLayout repeatPasswordLayout, @NonNull Spinner spinnerSeason,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.phoneNumberEt = phoneNumberEt;
    this.repeatPasswordEt = repeatPasswordEt;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.spinnerSeason = spinnerSeason;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and the caller must attach it, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a given parent only shapes the layout params. attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.new_activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so the exception names the first missing view.
    int id;
    // A null at any step breaks out of this block to the throw. The block ends in a return, so
    // reaching the throw always means a view was missing.
    missingId: {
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

      // Checks run in this order, so with both repeat_password_et and repeat_password_layout
      // absent, the message names repeat_password_et.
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

      // The layout's root must be a CoordinatorLayout; another root type throws ClassCastException
      // here.
      return new NewActivityForgotPasswordBinding((CoordinatorLayout) rootView, contentProgress,
          passwordEt, passwordLayout, phoneLayout, phoneNumberEt, repeatPasswordEt,
          repeatPasswordLayout, spinnerSeason, submitButton);
    }
    // With spinner_season missing, the message ends in ":id/spinner_season".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

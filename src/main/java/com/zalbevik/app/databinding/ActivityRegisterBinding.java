/*
 * Binds the registration layout: phone number, password and repeated-password fields, each with
 * its own TextInputLayout, register and login buttons, a progress bar, and a spinner with its card
 * container and icon. inflate creates the view tree and calls bind. bind looks up the twelve
 * required children by id in field order and builds the instance only when all exist. The first
 * absent id ends the lookup with a NullPointerException that names it.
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

/**
 * Every view field is final and set once by the private constructor, so a binding's references
 * never change after bind returns.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * The edit text and its TextInputLayout are bound separately: the typed text is on passwordEt,
   * while layout-level state such as an error message is set on passwordLayout.
   */
  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneNumberEt;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextInputEditText repeatPasswordEt;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  @NonNull
  public final MaterialCardView spinnerContainer;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final Spinner spinnerSeason;

  /**
   * Does no checks of its own; bind has already made sure that none of these views is null.
   */
  private ActivityRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar contentProgress, @NonNull MaterialButton loginButton,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneNumberEt,
      @NonNull MaterialButton registerButton, @NonNull TextInputEditText repeatPasswordEt,
      @NonNull TextInputLayout repeatPasswordLayout, @NonNull MaterialCardView spinnerContainer,
      @NonNull ImageView spinnerIcon, @NonNull Spinner spinnerSeason) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.loginButton = loginButton;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.phoneNumberEt = phoneNumberEt;
    this.registerButton = registerButton;
    this.repeatPasswordEt = repeatPasswordEt;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.spinnerContainer = spinnerContainer;
    this.spinnerIcon = spinnerIcon;
    this.spinnerSeason = spinnerSeason;
  }

  /**
   * Returns the root passed to bind, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the root.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the binding wraps the inflated root and not the parent;
    // parent is still used to build suitable layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CoordinatorLayout only after all twelve lookups, so a layout that is
   * missing a view reports the missing id even when its root type is also wrong.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Any required view that is missing leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.content_progress;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the result is cast to the declared type, so a view of a different class under this id
      // throws ClassCastException.
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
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

      // Example: if phone_number_et were absent, the five lookups before it succeed, id stays at
      // R.id.phone_number_et, the message names that id, and the lookups from register_button on
      // never run.
      id = R.id.phone_number_et;
      TextInputEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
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

      // Reached only when all twelve lookups found their views; a root that is not a
      // CoordinatorLayout fails at this cast.
      return new ActivityRegisterBinding((CoordinatorLayout) rootView, contentProgress, loginButton,
          passwordEt, passwordLayout, phoneLayout, phoneNumberEt, registerButton, repeatPasswordEt,
          repeatPasswordLayout, spinnerContainer, spinnerIcon, spinnerSeason);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the error names
    // the missing view; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull result of bind true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

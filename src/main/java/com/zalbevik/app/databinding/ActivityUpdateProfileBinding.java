/*
 * Collects the profile form's eleven views behind one object: three text fields as wrapper and
 * input, three buttons, an image and a progress bar. inflate creates the tree from
 * activity_update_profile and passes its root to bind. bind fetches each view by id in a fixed
 * order and either builds the binding or throws. Callers reach the views through the public final
 * fields; the binding keeps no other state.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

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
 * Binds activity_update_profile. Each text field is bound twice, as the TextInputLayout wrapper
 * and as its TextInputEditText, and both must exist under their own ids.
 */
public final class ActivityUpdateProfileBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; its CoordinatorLayout type comes from the
   * cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addImageButton;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final TextInputEditText lastnameEt;

  @NonNull
  public final TextInputLayout lastnameLayout;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ImageView profileUserIv;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final MaterialButton submitButton;

  private ActivityUpdateProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addImageButton, @NonNull TextInputEditText emailEt,
      @NonNull TextInputLayout emailLayout, @NonNull MaterialButton forgotPasswordButton,
      @NonNull TextInputEditText lastnameEt, @NonNull TextInputLayout lastnameLayout,
      @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameLayout,
      @NonNull ImageView profileUserIv, @NonNull ProgressBar progressView,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.lastnameEt = lastnameEt;
    this.lastnameLayout = lastnameLayout;
    this.nameEt = nameEt;
    this.nameLayout = nameLayout;
    this.profileUserIv = profileUserIv;
    this.progressView = progressView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root carries no parent layout params and is
    // left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so the exception names the first missing view.
    int id;
    // A null result at any step breaks out to the throw after this block. Control cannot fall out
    // of the block otherwise, because it ends in a return.
    missingId: {
      id = R.id.add_image_button;
      MaterialButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing. If both email_et
      // and email_layout are absent, email_et is checked first, so the exception names email_et.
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

      id = R.id.lastname_et;
      TextInputEditText lastnameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastnameEt == null) {
        break missingId;
      }

      id = R.id.lastname_layout;
      TextInputLayout lastnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastnameLayout == null) {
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

      id = R.id.profile_user_iv;
      ImageView profileUserIv = ViewBindings.findChildViewById(rootView, id);
      if (profileUserIv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The layout's root must be a CoordinatorLayout; any other type fails this cast with a
      // ClassCastException, even though all eleven views were found.
      return new ActivityUpdateProfileBinding((CoordinatorLayout) rootView, addImageButton, emailEt,
          emailLayout, forgotPasswordButton, lastnameEt, lastnameLayout, nameEt, nameLayout,
          profileUserIv, progressView, submitButton);
    }
    // getResourceName returns the full name, so a missing submit_button gives a message ending in
    // ":id/submit_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the add-address layout: a CoordinatorLayout root
 * containing four TextInputLayout and TextInputEditText pairs, three text views, a card, two
 * buttons, a progress bar, an image and a plain spacer view. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which finds every child by ID and builds the object through the private
 * constructor. A child that cannot be found stops construction with a NullPointerException naming
 * its ID, so any instance that exists has every field set.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
 * Implements ViewBinding so generic code can reach the root through getRoot, while callers of this
 * class use the public final fields directly.
 */
public final class LayoutAddAddressBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and reached only through getRoot, which returns it typed as
   * a CoordinatorLayout rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText addressEt;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextView cityNameTv;

  @NonNull
  public final MaterialCardView cityView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Typed as a plain View, so whatever widget carries the extraSpace ID satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View extraSpace;

  @NonNull
  public final TextInputEditText fullNameEt;

  @NonNull
  public final TextInputLayout fullNameLayout;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneNumberEt;

  @NonNull
  public final ImageView showImageview;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so every instance comes from bind, which passes only views it has already found and
   * checked for null.
   */
  private LayoutAddAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText addressEt, @NonNull TextInputLayout addressLayout,
      @NonNull TextView cityNameTv, @NonNull MaterialCardView cityView,
      @NonNull MaterialButton closeButton, @NonNull ProgressBar contentProgress,
      @NonNull TextInputEditText emailEt, @NonNull TextInputLayout emailLayout,
      @NonNull View extraSpace, @NonNull TextInputEditText fullNameEt,
      @NonNull TextInputLayout fullNameLayout, @NonNull TextView labelTv,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneNumberEt,
      @NonNull ImageView showImageview, @NonNull MaterialButton submitButton,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.addressLayout = addressLayout;
    this.cityNameTv = cityNameTv;
    this.cityView = cityView;
    this.closeButton = closeButton;
    this.contentProgress = contentProgress;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.extraSpace = extraSpace;
    this.fullNameEt = fullNameEt;
    this.fullNameLayout = fullNameLayout;
    this.labelTv = labelTv;
    this.phoneLayout = phoneLayout;
    this.phoneNumberEt = phoneNumberEt;
    this.showImageview = showImageview;
    this.submitButton = submitButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root, and bind needs the root. Parent still supplies
    // layout parameters when given. With attachToParent true, parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads and outside callers share this one lookup and failure path.
    return bind(root);
  }

  @NonNull
  public static LayoutAddAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id holding
    // the ID of the first view not found. Lookups run in a fixed order, so if both close_button
    // and title_tv are absent, close_button is the one reported.
    missingId: {
      id = R.id.address_et;
      // findChildViewById returns null when no child of rootView has the ID, and each null check
      // below depends on that.
      TextInputEditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.address_layout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.city_name_tv;
      TextView cityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTv == null) {
        break missingId;
      }

      id = R.id.city_view;
      MaterialCardView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = R.id.extraSpace;
      View extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = R.id.full_name_et;
      TextInputEditText fullNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEt == null) {
        break missingId;
      }

      id = R.id.full_name_layout;
      TextInputLayout fullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLayout == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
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

      id = R.id.show_imageview;
      ImageView showImageview = ViewBindings.findChildViewById(rootView, id);
      if (showImageview == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the root is a
      // CoordinatorLayout; any other root type fails here with ClassCastException instead of the
      // missing-view message.
      return new LayoutAddAddressBinding((CoordinatorLayout) rootView, addressEt, addressLayout,
          cityNameTv, cityView, closeButton, contentProgress, emailEt, emailLayout, extraSpace,
          fullNameEt, fullNameLayout, labelTv, phoneLayout, phoneNumberEt, showImageview,
          submitButton, titleTv);
    }
    // Converts the numeric ID into its resource name of the form package:id/entry, so a missing
    // title_tv yields a message ending in :id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

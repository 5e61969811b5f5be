/*
 * Gives the about-us screen typed fields for its views in place of repeated findViewById calls.
 * inflate builds the view tree from the layout and passes its root to bind. bind looks each
 * required child up by id in a fixed order and builds the binding only when all seven are found.
 * Otherwise it throws NullPointerException naming the missing resource. getRoot returns the top
 * CoordinatorLayout for the caller to put on screen.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

/**
 * Binds activity_about_us: the six contact and text views and the progress bar. Every field is
 * required, so bind() either returns all of them or throws.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView instagramTv;

  @NonNull
  public final TextView mobileNumberTv;

  @NonNull
  public final TextView phoneNumberTv;

  private ActivityAboutUsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView addressTv,
      @NonNull ProgressBar contentProgress, @NonNull TextView descriptionTv,
      @NonNull TextView emailTv, @NonNull TextView instagramTv, @NonNull TextView mobileNumberTv,
      @NonNull TextView phoneNumberTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.contentProgress = contentProgress;
    this.descriptionTv = descriptionTv;
    this.emailTv = emailTv;
    this.instagramTv = instagramTv;
    this.mobileNumberTv = mobileNumberTv;
    this.phoneNumberTv = phoneNumberTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only supplies layout params. The addView
    // below attaches when asked, so both paths return the same kind of binding.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so the exception names the first missing view.
    int id;
    // A failed lookup leaves the labeled block with break, skipping the constructor and falling
    // through to the throw. Reaching the return means all seven lookups found their views.
    missingId: {
      id = R.id.address_tv;
      // findChildViewById looks among the views below rootView, so a match on the root's own id is
      // not possible.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.instagram_tv;
      TextView instagramTv = ViewBindings.findChildViewById(rootView, id);
      if (instagramTv == null) {
        break missingId;
      }

      id = R.id.mobile_number_tv;
      TextView mobileNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTv == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      // The cast comes last, after every child is found, so a missing child is reported before a
      // wrong root type.
      return new ActivityAboutUsBinding((CoordinatorLayout) rootView, addressTv, contentProgress,
          descriptionTv, emailTv, instagramTv, mobileNumberTv, phoneNumberTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as
    // the id from the layout file rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

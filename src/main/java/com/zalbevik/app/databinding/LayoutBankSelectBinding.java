/*
 * Holds typed references to the views of the bank-select layout: a CoordinatorLayout root with
 * four cards, each paired with a checked image, three of them also having their own bank image,
 * plus a separate bank image, close and submit buttons, a progress bar, a title and a spacer.
 * Callers inflate through either inflate overload or hand an existing root to bind. Every path
 * funnels into bind, which resolves all seventeen children by ID and only then calls the private
 * constructor. The first child that cannot be found aborts with a NullPointerException carrying
 * its resource name, so no instance exists with an unset field.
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
import com.zalbevik.app.R;

/**
 * The public final fields are set once in the constructor and are never reassigned, so a binding
 * stays tied to the view tree it was built from.
 */
public final class LayoutBankSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bankIv;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final ImageView dasharyBankIv;

  @NonNull
  public final MaterialCardView dasharyBankView;

  @NonNull
  public final ImageView dasharyCheckedIv;

  /**
   * Declared as View, so the lookup accepts any widget type under the extraSpace ID.
   */
  @NonNull
  public final View extraSpace;

  /**
   * The halk entry binds only its card and checked image, with no separate bank image field,
   * unlike the dashary, rysgal and senagat entries.
   */
  @NonNull
  public final MaterialCardView halkBankView;

  @NonNull
  public final ImageView halkCheckedIv;

  @NonNull
  public final ImageView rysgalBankIv;

  @NonNull
  public final MaterialCardView rysgalBankView;

  @NonNull
  public final ImageView rysgalCheckedIv;

  @NonNull
  public final ImageView senagatBankIv;

  @NonNull
  public final MaterialCardView senagatBankView;

  @NonNull
  public final ImageView senagatCheckedIv;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so instances come only from bind, after every argument has been found.
   */
  private LayoutBankSelectBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView bankIv,
      @NonNull MaterialButton closeButton, @NonNull ProgressBar contentProgress,
      @NonNull ImageView dasharyBankIv, @NonNull MaterialCardView dasharyBankView,
      @NonNull ImageView dasharyCheckedIv, @NonNull View extraSpace,
      @NonNull MaterialCardView halkBankView, @NonNull ImageView halkCheckedIv,
      @NonNull ImageView rysgalBankIv, @NonNull MaterialCardView rysgalBankView,
      @NonNull ImageView rysgalCheckedIv, @NonNull ImageView senagatBankIv,
      @NonNull MaterialCardView senagatBankView, @NonNull ImageView senagatCheckedIv,
      @NonNull MaterialButton submitButton, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bankIv = bankIv;
    this.closeButton = closeButton;
    this.contentProgress = contentProgress;
    this.dasharyBankIv = dasharyBankIv;
    this.dasharyBankView = dasharyBankView;
    this.dasharyCheckedIv = dasharyCheckedIv;
    this.extraSpace = extraSpace;
    this.halkBankView = halkBankView;
    this.halkCheckedIv = halkCheckedIv;
    this.rysgalBankIv = rysgalBankIv;
    this.rysgalBankView = rysgalBankView;
    this.rysgalCheckedIv = rysgalCheckedIv;
    this.senagatBankIv = senagatBankIv;
    this.senagatBankView = senagatBankView;
    this.senagatCheckedIv = senagatCheckedIv;
    this.submitButton = submitButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither given parent layout parameters nor
   * attached.
   */
  @NonNull
  public static LayoutBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent, not
    // the inflated root that bind needs. The parent still provides layout parameters when
    // non-null, and attaching is then done by hand with addView. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bank_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares bind with outside callers so the same checks and error apply to both.
    return bind(root);
  }

  @NonNull
  public static LayoutBankSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step writes its ID into id before looking, so breaking out of this labeled block leaves
    // id holding the first unfound view. Order is fixed: with bank_iv and title_tv both absent,
    // bank_iv is reported.
    missingId: {
      id = R.id.bank_iv;
      ImageView bankIv = ViewBindings.findChildViewById(rootView, id);
      if (bankIv == null) {
        break missingId;
      }

      // IDs such as close_button, content_progress, extraSpace, submit_button and title_tv are the
      // same R.id constants used by the add-address binding, because R.id holds one value per name
      // across the app.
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

      id = R.id.dashary_bank_iv;
      ImageView dasharyBankIv = ViewBindings.findChildViewById(rootView, id);
      if (dasharyBankIv == null) {
        break missingId;
      }

      id = R.id.dashary_bank_view;
      MaterialCardView dasharyBankView = ViewBindings.findChildViewById(rootView, id);
      if (dasharyBankView == null) {
        break missingId;
      }

      id = R.id.dashary_checked_iv;
      ImageView dasharyCheckedIv = ViewBindings.findChildViewById(rootView, id);
      if (dasharyCheckedIv == null) {
        break missingId;
      }

      id = R.id.extraSpace;
      View extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = R.id.halk_bank_view;
      MaterialCardView halkBankView = ViewBindings.findChildViewById(rootView, id);
      if (halkBankView == null) {
        break missingId;
      }

      id = R.id.halk_checked_iv;
      ImageView halkCheckedIv = ViewBindings.findChildViewById(rootView, id);
      if (halkCheckedIv == null) {
        break missingId;
      }

      id = R.id.rysgal_bank_iv;
      ImageView rysgalBankIv = ViewBindings.findChildViewById(rootView, id);
      if (rysgalBankIv == null) {
        break missingId;
      }

      id = R.id.rysgal_bank_view;
      MaterialCardView rysgalBankView = ViewBindings.findChildViewById(rootView, id);
      if (rysgalBankView == null) {
        break missingId;
      }

      id = R.id.rysgal_checked_iv;
      ImageView rysgalCheckedIv = ViewBindings.findChildViewById(rootView, id);
      if (rysgalCheckedIv == null) {
        break missingId;
      }

      id = R.id.senagat_bank_iv;
      ImageView senagatBankIv = ViewBindings.findChildViewById(rootView, id);
      if (senagatBankIv == null) {
        break missingId;
      }

      id = R.id.senagat_bank_view;
      MaterialCardView senagatBankView = ViewBindings.findChildViewById(rootView, id);
      if (senagatBankView == null) {
        break missingId;
      }

      id = R.id.senagat_checked_iv;
      ImageView senagatCheckedIv = ViewBindings.findChildViewById(rootView, id);
      if (senagatCheckedIv == null) {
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

      // Runs only after all seventeen lookups succeed. The cast expects a CoordinatorLayout root;
      // any other type throws ClassCastException here rather than the missing-view error.
      return new LayoutBankSelectBinding((CoordinatorLayout) rootView, bankIv, closeButton,
          contentProgress, dasharyBankIv, dasharyBankView, dasharyCheckedIv, extraSpace,
          halkBankView, halkCheckedIv, rysgalBankIv, rysgalBankView, rysgalCheckedIv,
          senagatBankIv, senagatBankView, senagatCheckedIv, submitButton, titleTv);
    }
    // getResourceName turns the stored ID into package:id/entry form, so an absent halk_checked_iv
    // gives a message ending in :id/halk_checked_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

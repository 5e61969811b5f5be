/*
 * Holds typed references to the views of the checkout layout, so callers reach them without
 * looking each one up. Both inflate methods build the tree from R.layout.activity_checkout and
 * pass its root to bind. bind finds each required child by id, wraps the summary child in its own
 * MakeOrderLayoutBinding, and only then calls the private constructor. Every field is final and
 * set once, so one binding describes one inflated tree for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * The whole inflated tree; every other field is a view found below it, and getRoot hands it out.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addAddressButton;

  @NonNull
  public final RecyclerView addressesRecyclerview;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final TextView deliveryDateTv;

  @NonNull
  public final TextView deliveryDateUiTv;

  @NonNull
  public final ConstraintLayout deliveryDateView;

  @NonNull
  public final ImageView deliveryIv;

  @NonNull
  public final RecyclerView deliveryRecyclerview;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final RecyclerView paymentRecyclerview;

  @NonNull
  public final TextView selectAddressUiTv;

  /**
   * This is not a view but the binding of the included summary layout. bind builds it from the
   * view with id summary_view, so the views inside that layout are reached through this object.
   */
  @NonNull
  public final MakeOrderLayoutBinding summaryView;

  @NonNull
  public final TextView workingHoursTime;

  private ActivityCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addAddressButton, @NonNull RecyclerView addressesRecyclerview,
      @NonNull ProgressBar contentProgress, @NonNull TextView deliveryDateTv,
      @NonNull TextView deliveryDateUiTv, @NonNull ConstraintLayout deliveryDateView,
      @NonNull ImageView deliveryIv, @NonNull RecyclerView deliveryRecyclerview,
      @NonNull NestedScrollView nestedscrollview, @NonNull RecyclerView paymentRecyclerview,
      @NonNull TextView selectAddressUiTv, @NonNull MakeOrderLayoutBinding summaryView,
      @NonNull TextView workingHoursTime) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addressesRecyclerview = addressesRecyclerview;
    this.contentProgress = contentProgress;
    this.deliveryDateTv = deliveryDateTv;
    this.deliveryDateUiTv = deliveryDateUiTv;
    this.deliveryDateView = deliveryDateView;
    this.deliveryIv = deliveryIv;
    this.deliveryRecyclerview = deliveryRecyclerview;
    this.nestedscrollview = nestedscrollview;
    this.paymentRecyclerview = paymentRecyclerview;
    this.selectAddressUiTv = selectAddressUiTv;
    this.summaryView = summaryView;
    this.workingHoursTime = workingHoursTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Attaching
    // is left false here and done by hand below, so one path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, on the same root view, so the result holds exactly the views
    // now in the hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code after it. On
    // success, the return at the end of the block means that code never runs.
    missingId: {
      id = R.id.add_address_button;
      MaterialButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.addresses_recyclerview;
      RecyclerView addressesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerview == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.delivery_date_tv;
      TextView deliveryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTv == null) {
        break missingId;
      }

      id = R.id.delivery_date_ui_tv;
      TextView deliveryDateUiTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateUiTv == null) {
        break missingId;
      }

      id = R.id.delivery_date_view;
      ConstraintLayout deliveryDateView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateView == null) {
        break missingId;
      }

      id = R.id.delivery_iv;
      ImageView deliveryIv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIv == null) {
        break missingId;
      }

      id = R.id.delivery_recyclerview;
      RecyclerView deliveryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRecyclerview == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.payment_recyclerview;
      RecyclerView paymentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecyclerview == null) {
        break missingId;
      }

      id = R.id.select_address_ui_tv;
      TextView selectAddressUiTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressUiTv == null) {
        break missingId;
      }

      id = R.id.summary_view;
      View summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }
      // Because the included layout is bound here, its own required-view checks run before
      // working_hours_time is looked up. A view absent from the summary layout is therefore
      // reported by that binding first.
      MakeOrderLayoutBinding binding_summaryView = MakeOrderLayoutBinding.bind(summaryView);

      id = R.id.working_hours_time;
      TextView workingHoursTime = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type would throw
      // ClassCastException here rather than the missing-view error.
      return new ActivityCheckoutBinding((CoordinatorLayout) rootView, addAddressButton,
          addressesRecyclerview, contentProgress, deliveryDateTv, deliveryDateUiTv,
          deliveryDateView, deliveryIv, deliveryRecyclerview, nestedscrollview, paymentRecyclerview,
          selectAddressUiTv, binding_summaryView, workingHoursTime);
    }
    // id still holds the last id tried, which is the one that came back null. If delivery_iv is
    // absent, for example, the message names delivery_iv in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

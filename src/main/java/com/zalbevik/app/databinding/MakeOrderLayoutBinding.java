/*
 * Holds typed references to the views of the order summary layout: price and total text views, a
 * warning text, an order button, a detail image, a relative layout, a guideline, and the
 * LinearLayout root. Both inflate overloads finish in bind, which callers may also invoke on a
 * root they inflated themselves. bind resolves ten children by ID, takes summaryView from the root
 * directly, and builds the object through the private constructor. The first child that cannot be
 * found raises a NullPointerException naming its ID.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class MakeOrderLayoutBinding implements ViewBinding {
  /**
   * Private, and the same object as the public summaryView field; getRoot returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryPriceTextview;

  @NonNull
  public final TextView deliveryPriceUiTextview;

  /**
   * A ConstraintLayout Guideline is still a view with an ID, so bind requires it like any other
   * child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton orderButton;

  @NonNull
  public final ImageView showDetailImageview;

  @NonNull
  public final RelativeLayout sumPriceLayout;

  @NonNull
  public final TextView sumPriceTextview;

  @NonNull
  public final TextView sumPriceUiTextview;

  /**
   * Never looked up: bind sets it to the root itself, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final LinearLayout summaryView;

  @NonNull
  public final TextView totalSumTextview;

  @NonNull
  public final TextView warningMessageTextview;

  /**
   * Private so the only way in is bind, which guarantees every argument was found.
   */
  private MakeOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryPriceTextview, @NonNull TextView deliveryPriceUiTextview,
      @NonNull Guideline guideline, @NonNull MaterialButton orderButton,
      @NonNull ImageView showDetailImageview, @NonNull RelativeLayout sumPriceLayout,
      @NonNull TextView sumPriceTextview, @NonNull TextView sumPriceUiTextview,
      @NonNull LinearLayout summaryView, @NonNull TextView totalSumTextview,
      @NonNull TextView warningMessageTextview) {
    this.rootView = rootView;
    this.deliveryPriceTextview = deliveryPriceTextview;
    this.deliveryPriceUiTextview = deliveryPriceUiTextview;
    this.guideline = guideline;
    this.orderButton = orderButton;
    this.showDetailImageview = showDetailImageview;
    this.sumPriceLayout = sumPriceLayout;
    this.sumPriceTextview = sumPriceTextview;
    this.sumPriceUiTextview = sumPriceUiTextview;
    this.summaryView = summaryView;
    this.totalSumTextview = totalSumTextview;
    this.warningMessageTextview = warningMessageTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not the parent;
    // attaching happens by hand below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.make_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeOrderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Labeled block: id is assigned before each search, so a break leaves it holding the first
    // absent view's ID, and earlier lookups win ties.
    missingId: {
      id = R.id.delivery_price_textview;
      TextView deliveryPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTextview == null) {
        break missingId;
      }

      id = R.id.delivery_price_ui_textview;
      TextView deliveryPriceUiTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceUiTextview == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.order_button;
      MaterialButton orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.show_detail_imageview;
      ImageView showDetailImageview = ViewBindings.findChildViewById(rootView, id);
      if (showDetailImageview == null) {
        break missingId;
      }

      id = R.id.sum_price_layout;
      RelativeLayout sumPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumPriceLayout == null) {
        break missingId;
      }

      id = R.id.sum_price_textview;
      TextView sumPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (sumPriceTextview == null) {
        break missingId;
      }

      id = R.id.sum_price_ui_textview;
      TextView sumPriceUiTextview = ViewBindings.findChildViewById(rootView, id);
      if (sumPriceUiTextview == null) {
        break missingId;
      }

      // No search here: the root itself is cast and reused, so getRoot and summaryView return the
      // same object. id still holds sum_price_ui_textview's ID, but nothing reads it before the
      // next assignment.
      LinearLayout summaryView = (LinearLayout) rootView;

      id = R.id.total_sum_textview;
      TextView totalSumTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalSumTextview == null) {
        break missingId;
      }

      id = R.id.warning_message_textview;
      TextView warningMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (warningMessageTextview == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast expects a LinearLayout root and
      // throws ClassCastException for any other type.
      return new MakeOrderLayoutBinding((LinearLayout) rootView, deliveryPriceTextview,
          deliveryPriceUiTextview, guideline, orderButton, showDetailImageview, sumPriceLayout,
          sumPriceTextview, sumPriceUiTextview, summaryView, totalSumTextview,
          warningMessageTextview);
    }
    // Converts the ID into package:id/entry form, so an absent guideline gives a message ending in
    // :id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

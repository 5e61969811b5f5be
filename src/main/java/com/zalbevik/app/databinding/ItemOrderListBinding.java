/*
 * Wraps the views of the item_order_list layout, a MaterialCardView holding order details, so a
 * list item can fill its delivery, date, number, payment, price and status texts through typed
 * fields. The inflate overloads create the layout and pass its root to bind, which looks up
 * fifteen children by id and calls the private constructor with them plus the root. bind also
 * works on an already inflated view, which lets the same class serve new and reused items. Every
 * field is final and assigned once, so the binding cannot be pointed at other views later.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not a separate child: bind stores the root card here, so backView and getRoot() return the
   * same object.
   */
  @NonNull
  public final MaterialCardView backView;

  @NonNull
  public final TextView deliveryPriceTv;

  @NonNull
  public final TextView deliveryPriceUiTv;

  @NonNull
  public final TextView estimatedDeliveryTv;

  @NonNull
  public final TextView estimatedDeliveryUiTv;

  /**
   * Bound like the text views even though it only positions other views, so it must be present
   * under the root or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView orderDateTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderPaymentTypeTv;

  @NonNull
  public final TextView orderPriceTv;

  @NonNull
  public final TextView orderStatusTv;

  /**
   * These five are bound only by their ids; bind gives each a null check like any other required
   * child.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Parameters follow the same order as the fields, and bind passes its locals in exactly this
   * order; adding a view means updating both lists together.
   */
  private ItemOrderListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView backView, @NonNull TextView deliveryPriceTv,
      @NonNull TextView deliveryPriceUiTv, @NonNull TextView estimatedDeliveryTv,
      @NonNull TextView estimatedDeliveryUiTv, @NonNull Guideline guideline,
      @NonNull TextView orderDateTv, @NonNull TextView orderNoTv,
      @NonNull TextView orderPaymentTypeTv, @NonNull TextView orderPriceTv,
      @NonNull TextView orderStatusTv, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.backView = backView;
    this.deliveryPriceTv = deliveryPriceTv;
    this.deliveryPriceUiTv = deliveryPriceUiTv;
    this.estimatedDeliveryTv = estimatedDeliveryTv;
    this.estimatedDeliveryUiTv = estimatedDeliveryUiTv;
    this.guideline = guideline;
    this.orderDateTv = orderDateTv;
    this.orderNoTv = orderNoTv;
    this.orderPaymentTypeTv = orderPaymentTypeTv;
    this.orderPriceTv = orderPriceTv;
    this.orderStatusTv = orderStatusTv;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Same object as backView, typed as MaterialCardView so callers can use card methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent, without attaching, gives the root layout params from its own
    // attributes while still returning the card itself.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // A null parent with attachToParent true fails at addView, so that pair of arguments is not
    // usable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      MaterialCardView backView = (MaterialCardView) rootView;

      // Lookups run in a fixed order; if both order_date_tv and textView were absent, the error
      // names order_date_tv because it is checked first.
      id = R.id.delivery_price_tv;
      TextView deliveryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTv == null) {
        break missingId;
      }

      id = R.id.delivery_price_ui_tv;
      TextView deliveryPriceUiTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceUiTv == null) {
        break missingId;
      }

      id = R.id.estimated_delivery_tv;
      TextView estimatedDeliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryTv == null) {
        break missingId;
      }

      id = R.id.estimated_delivery_ui_tv;
      TextView estimatedDeliveryUiTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryUiTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.order_date_tv;
      TextView orderDateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTv == null) {
        break missingId;
      }

      id = R.id.order_no_tv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.order_payment_type_tv;
      TextView orderPaymentTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTypeTv == null) {
        break missingId;
      }

      id = R.id.order_price_tv;
      TextView orderPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTv == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so every argument here is
      // non-null.
      return new ItemOrderListBinding((MaterialCardView) rootView, backView, deliveryPriceTv,
          deliveryPriceUiTv, estimatedDeliveryTv, estimatedDeliveryUiTv, guideline, orderDateTv,
          orderNoTv, orderPaymentTypeTv, orderPriceTv, orderStatusTv, textView, textView2, textView3,
          textView4, textView5);
    }
    // id still holds the id of the lookup that broke out, which getResourceName turns into a name
    // such as "com.zalbevik.app:id/order_no_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_order_detail layout, rooted in a ConstraintLayout, to typed fields. These are
 * six text views, two recycler views, a scroll view, a progress bar and a pay button. Two included
 * layouts are exposed as nested bindings rather than views: message_layout through
 * MessageLayoutBinding and tool_bar through ToolbarWhiteBinding. inflate builds the tree and hands
 * the root to bind. bind finds every child by ID in field order, builds each nested binding right
 * after its view is found, and throws for the first ID it cannot find.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding sets no adapter or layout manager on either RecyclerView, so the caller must
   * supply both for each list.
   */
  @NonNull
  public final RecyclerView additionalRecyclerview;

  @NonNull
  public final ProgressBar contentProgress;

  /**
   * Holds the nested binding built from the view under R.id.message_layout, not that view itself.
   */
  @NonNull
  public final MessageLayoutBinding messageLayout;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final TextView orderDateTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderPaymentTypeTv;

  @NonNull
  public final TextView orderPriceTv;

  /**
   * orderPriceTv and orderPriceUiTv are distinct views with distinct IDs, and bind requires both
   * to be present.
   */
  @NonNull
  public final TextView orderPriceUiTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final RecyclerView ordersProductsRecyclerview;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final ToolbarWhiteBinding toolBar;

  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView additionalRecyclerview, @NonNull ProgressBar contentProgress,
      @NonNull MessageLayoutBinding messageLayout, @NonNull NestedScrollView nestedscrollview,
      @NonNull TextView orderDateTv, @NonNull TextView orderNoTv,
      @NonNull TextView orderPaymentTypeTv, @NonNull TextView orderPriceTv,
      @NonNull TextView orderPriceUiTv, @NonNull TextView orderStatusTv,
      @NonNull RecyclerView ordersProductsRecyclerview, @NonNull MaterialButton payButton,
      @NonNull ToolbarWhiteBinding toolBar) {
    this.rootView = rootView;
    this.additionalRecyclerview = additionalRecyclerview;
    this.contentProgress = contentProgress;
    this.messageLayout = messageLayout;
    this.nestedscrollview = nestedscrollview;
    this.orderDateTv = orderDateTv;
    this.orderNoTv = orderNoTv;
    this.orderPaymentTypeTv = orderPaymentTypeTv;
    this.orderPriceTv = orderPriceTv;
    this.orderPriceUiTv = orderPriceUiTv;
    this.orderStatusTv = orderStatusTv;
    this.ordersProductsRecyclerview = ordersProductsRecyclerview;
    this.payButton = payButton;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. With attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after any break, it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.additional_recyclerview;
      RecyclerView additionalRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (additionalRecyclerview == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.message_layout;
      // Found as a plain View because only its nested binding is kept. The null check runs first,
      // so MessageLayoutBinding.bind is never handed null.
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      // Built right away, before the later lookups. If a later ID is missing, this nested binding
      // is dropped along with everything else and never reaches a caller.
      MessageLayoutBinding binding_messageLayout = MessageLayoutBinding.bind(messageLayout);

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollview == null) {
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

      id = R.id.order_price_ui_tv;
      TextView orderPriceUiTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceUiTv == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orders_products_recyclerview;
      RecyclerView ordersProductsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ordersProductsRecyclerview == null) {
        break missingId;
      }

      id = R.id.pay_button;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Same pattern as message_layout: the raw tool bar view is checked for null, then wrapped,
      // and only the wrapper is kept.
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      // The nested bindings go in where the message_layout and tool_bar views would, and the root
      // is cast to ConstraintLayout only here, after all lookups pass.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, additionalRecyclerview,
          contentProgress, binding_messageLayout, nestedscrollview, orderDateTv, orderNoTv,
          orderPaymentTypeTv, orderPriceTv, orderPriceUiTv, orderStatusTv,
          ordersProductsRecyclerview, payButton, binding_toolBar);
    }
    // If every view but pay_button is found, id holds R.id.pay_button here. The message then ends
    // with its resource name, of the form package:id/pay_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the item_order_product_list layout, a MaterialCardView showing one product
 * line of an order: an image area with its progress bar, name, option, price and quantity texts.
 * The inflate overloads create the layout and pass its root to bind, which looks up seven children
 * by id and builds the binding. bind can be used alone on a view that was already inflated. Fields
 * are final and set only in the private constructor.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

public final class ItemOrderProductListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ProgressBar imageProgressbar;

  /**
   * Uses the same option_tv id as the option item layout; lookups here search only this root, so
   * the two layouts do not interfere.
   */
  @NonNull
  public final TextView optionTv;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final ImageView productImageview;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView quantityTv;

  private ItemOrderProductListBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout imageLayout, @NonNull ProgressBar imageProgressbar,
      @NonNull TextView optionTv, @NonNull TextView priceTextview, @NonNull ImageView productImageview,
      @NonNull TextView productNameTv, @NonNull TextView quantityTv) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageProgressbar = imageProgressbar;
    this.optionTv = optionTv;
    this.priceTextview = priceTextview;
    this.productImageview = productImageview;
    this.productNameTv = productNameTv;
    this.quantityTv = quantityTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while false keeps the returned view the card
    // itself, not the parent.
    View root = inflater.inflate(R.layout.item_order_product_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup is checked before the next starts, so a missing image_layout is reported even
      // if later views are missing too.
      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_progressbar;
      ProgressBar imageProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressbar == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.price_textview;
      TextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      id = R.id.product_imageview;
      ImageView productImageview = ViewBindings.findChildViewById(rootView, id);
      if (productImageview == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      TextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      // The root is cast only at this point, after all seven lookups succeed; a root that is not a
      // MaterialCardView then throws ClassCastException.
      return new ItemOrderProductListBinding((MaterialCardView) rootView, imageLayout,
          imageProgressbar, optionTv, priceTextview, productImageview, productNameTv, quantityTv);
    }
    // id is the last one assigned before the break, so the message names exactly the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

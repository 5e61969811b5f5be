/*
 * Wraps the item_cart_product FrameLayout in an object holding typed references to its image area,
 * its progress bar, its price, name, option and quantity text views, and its three buttons.
 * inflate creates the layout and passes the root to bind. bind looks up eleven children by ID in a
 * fixed order and also exposes the root itself as mainContainer. A missing child stops bind with a
 * NullPointerException naming the first missing ID; otherwise all twelve views go into the private
 * constructor.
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

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class ItemCartProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child found by ID, distinct from the root FrameLayout held in rootView and
   * mainContainer.
   */
  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ProgressBar imageProgressbar;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child.
   */
  @NonNull
  public final FrameLayout mainContainer;

  /**
   * minusButton, plusButton and removeButton are typed as MaterialButton, so each of those IDs in
   * the layout must be a MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton minusButton;

  /**
   * oldPriceTextview and priceTextview are separate required views; both must exist in the layout
   * even when one is left unused on screen.
   */
  @NonNull
  public final TextView oldPriceTextview;

  @NonNull
  public final TextView optionNameTv;

  @NonNull
  public final MaterialButton plusButton;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final ImageView productImageview;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final MaterialButton removeButton;

  private ItemCartProductBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imageLayout,
      @NonNull ProgressBar imageProgressbar, @NonNull FrameLayout mainContainer,
      @NonNull MaterialButton minusButton, @NonNull TextView oldPriceTextview,
      @NonNull TextView optionNameTv, @NonNull MaterialButton plusButton,
      @NonNull TextView priceTextview, @NonNull ImageView productImageview,
      @NonNull TextView productNameTv, @NonNull TextView quantityTextview,
      @NonNull MaterialButton removeButton) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageProgressbar = imageProgressbar;
    this.mainContainer = mainContainer;
    this.minusButton = minusButton;
    this.oldPriceTextview = oldPriceTextview;
    this.optionNameTv = optionNameTv;
    this.plusButton = plusButton;
    this.priceTextview = priceTextview;
    this.productImageview = productImageview;
    this.productNameTv = productNameTv;
    this.quantityTextview = quantityTextview;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root, then adds it to
    // parent when attachToParent is true; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order image_layout, image_progressbar, minus_button, old_price_textview,
    // option_name_tv, plus_button, price_textview, product_imageview, product_name_tv,
    // quantity_textview, remove_button. The first missing ID ends the search.
    missingId: {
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

      // The root cast sits between the second and third lookups. A missing image_layout or
      // image_progressbar is therefore reported before a non-FrameLayout root could fail the cast.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.minus_button;
      MaterialButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.old_price_textview;
      TextView oldPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextview == null) {
        break missingId;
      }

      id = R.id.option_name_tv;
      TextView optionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (optionNameTv == null) {
        break missingId;
      }

      id = R.id.plus_button;
      MaterialButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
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

      id = R.id.quantity_textview;
      TextView quantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextview == null) {
        break missingId;
      }

      id = R.id.remove_button;
      MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root is cast again here for rootView, so rootView and mainContainer end up as the same
      // object.
      return new ItemCartProductBinding((FrameLayout) rootView, imageLayout, imageProgressbar,
          mainContainer, minusButton, oldPriceTextview, optionNameTv, plusButton, priceTextview,
          productImageview, productNameTv, quantityTextview, removeButton);
    }
    // id still holds the last ID assigned before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

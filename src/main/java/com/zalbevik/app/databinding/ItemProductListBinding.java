/*
 * Binds the list-row product layout item_product_list to typed references: the MaterialCardView
 * root plus sixteen child views, including a quantity text flanked by minus and plus buttons and a
 * ConstraintLayout Guideline. inflate builds the tree and delegates to bind, and bind resolves
 * every child by id in a fixed order before calling the private constructor. Either all references
 * are set or bind throws, so every field is non-null once an instance exists. A missing id ends in
 * a NullPointerException that names it, and a root of another class fails the cast to
 * MaterialCardView.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

public final class ItemProductListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final FrameLayout buttonsLayout;

  /**
   * Filled by casting the root, not by a lookup, so it is the same object as getRoot().
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ProgressBar imageProgressbar;

  @NonNull
  public final MaterialButton minusButton;

  @NonNull
  public final TextView oldPriceTextview;

  @NonNull
  public final MaterialButton plusButton;

  @NonNull
  public final RelativeLayout priceContainer;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final LinearLayout pricesLayout;

  @NonNull
  public final ImageView productImageview;

  @NonNull
  public final TextView productNameTextview;

  @NonNull
  public final TextView quantityTextview;

  /**
   * Private, so the only way in is bind, which guarantees every argument is non-null.
   */
  private ItemProductListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton addToCartButton, @NonNull TextView brandNameTv,
      @NonNull FrameLayout buttonsLayout, @NonNull MaterialCardView cardView,
      @NonNull TextView discountTv, @NonNull Guideline guideline, @NonNull FrameLayout imageLayout,
      @NonNull ProgressBar imageProgressbar, @NonNull MaterialButton minusButton,
      @NonNull TextView oldPriceTextview, @NonNull MaterialButton plusButton,
      @NonNull RelativeLayout priceContainer, @NonNull TextView priceTextview,
      @NonNull LinearLayout pricesLayout, @NonNull ImageView productImageview,
      @NonNull TextView productNameTextview, @NonNull TextView quantityTextview) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.brandNameTv = brandNameTv;
    this.buttonsLayout = buttonsLayout;
    this.cardView = cardView;
    this.discountTv = discountTv;
    this.guideline = guideline;
    this.imageLayout = imageLayout;
    this.imageProgressbar = imageProgressbar;
    this.minusButton = minusButton;
    this.oldPriceTextview = oldPriceTextview;
    this.plusButton = plusButton;
    this.priceContainer = priceContainer;
    this.priceTextview = priceTextview;
    this.pricesLayout = pricesLayout;
    this.productImageview = productImageview;
    this.productNameTextview = productNameTextview;
    this.quantityTextview = quantityTextview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout attributes are not turned into LayoutParams until a
   * container adds the view.
   */
  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the call returns the layout root, then adds it to parent
   * only when asked. attachToParent true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds that lookup's id for the
    // error message.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, so no instance
    // is built from a partial set of views.
    missingId: {
      id = R.id.add_to_cart_button;
      MaterialButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.brand_name_tv;
      TextView brandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTv == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      FrameLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // The root is excluded from the child search, so it is cast here; since this follows three
      // lookups, a missing add_to_cart_button, brand_name_tv or buttons_layout is reported before
      // a wrong root type raises ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The generic lookup takes its type from this variable, so a view that has this id but is
      // not a Guideline fails with ClassCastException, not with the missing-id message.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      id = R.id.plus_button;
      MaterialButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.price_container;
      RelativeLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_textview;
      TextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      id = R.id.prices_layout;
      LinearLayout pricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout == null) {
        break missingId;
      }

      id = R.id.product_imageview;
      ImageView productImageview = ViewBindings.findChildViewById(rootView, id);
      if (productImageview == null) {
        break missingId;
      }

      id = R.id.product_name_textview;
      TextView productNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextview == null) {
        break missingId;
      }

      // Last lookup: reaching the return means all sixteen ids were found.
      id = R.id.quantity_textview;
      TextView quantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextview == null) {
        break missingId;
      }

      // The root appears twice, as rootView and cardView. Many arguments share a type, so their
      // order must match the constructor even though a swap would compile.
      return new ItemProductListBinding((MaterialCardView) rootView, addToCartButton, brandNameTv,
          buttonsLayout, cardView, discountTv, guideline, imageLayout, imageProgressbar,
          minusButton, oldPriceTextview, plusButton, priceContainer, priceTextview, pricesLayout,
          productImageview, productNameTextview, quantityTextview);
    }
    // Example: with minus_button absent, id is R.id.minus_button and the message ends in its
    // package:id/minus_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

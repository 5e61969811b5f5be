/*
 * Binds the product card layout item_product_fixed to typed references: the MaterialCardView root
 * plus fifteen child views found by id. Both inflate overloads build the view tree and then hand
 * it to bind, which is also the entry point for a tree inflated elsewhere. bind looks up every
 * child in a fixed order and only then calls the private constructor, so a binding never holds a
 * partial set of views. A missing id makes bind throw a NullPointerException naming that id, and a
 * root that is not a MaterialCardView fails with a ClassCastException.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

public final class ItemProductFixedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final FrameLayout discountView;

  @NonNull
  public final MaterialButton favoriteButton;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ProgressBar imageProgressbar;

  @NonNull
  public final FrameLayout isHaveContainer;

  @NonNull
  public final TextView isHaveText;

  @NonNull
  public final FrameLayout newView;

  @NonNull
  public final TextView oldPriceTextview;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final LinearLayout pricesLayout;

  @NonNull
  public final ImageView productImageview;

  @NonNull
  public final TextView productNameTextview;

  /**
   * Private, so instances only come from bind, which has already rejected every null lookup; the
   * constructor itself only copies references.
   */
  private ItemProductFixedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton addToCartButton, @NonNull MaterialCardView cardView,
      @NonNull TextView discountTv, @NonNull FrameLayout discountView,
      @NonNull MaterialButton favoriteButton, @NonNull FrameLayout imageLayout,
      @NonNull ProgressBar imageProgressbar, @NonNull FrameLayout isHaveContainer,
      @NonNull TextView isHaveText, @NonNull FrameLayout newView,
      @NonNull TextView oldPriceTextview, @NonNull TextView percentTv,
      @NonNull TextView priceTextview, @NonNull LinearLayout pricesLayout,
      @NonNull ImageView productImageview, @NonNull TextView productNameTextview) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.cardView = cardView;
    this.discountTv = discountTv;
    this.discountView = discountView;
    this.favoriteButton = favoriteButton;
    this.imageLayout = imageLayout;
    this.imageProgressbar = imageProgressbar;
    this.isHaveContainer = isHaveContainer;
    this.isHaveText = isHaveText;
    this.newView = newView;
    this.oldPriceTextview = oldPriceTextview;
    this.percentTv = percentTv;
    this.priceTextview = priceTextview;
    this.pricesLayout = pricesLayout;
    this.productImageview = productImageview;
    this.productNameTextview = productNameTextview;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers can use card methods
   * without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, no LayoutParams are built for the root, so the container that later adds it
   * decides its size.
   */
  @NonNull
  public static ItemProductFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout attributes become LayoutParams;
   * attaching is always false there, so the inflater returns the layout root, not the parent. If
   * attachToParent is true, the root is added by hand, and a null parent then throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemProductFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFixedBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and reaches
    // the throw below; the label and the later String local share a name legally because labels
    // have their own namespace.
    missingId: {
      id = R.id.add_to_cart_button;
      MaterialButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the card is taken by cast instead;
      // because this comes after the first lookup, a missing add_to_cart_button is reported before
      // a wrong root type can raise ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.discount_view;
      FrameLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      MaterialButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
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

      id = R.id.is_have_container;
      FrameLayout isHaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (isHaveContainer == null) {
        break missingId;
      }

      id = R.id.is_have_text;
      TextView isHaveText = ViewBindings.findChildViewById(rootView, id);
      if (isHaveText == null) {
        break missingId;
      }

      id = R.id.new_view;
      FrameLayout newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }

      id = R.id.old_price_textview;
      TextView oldPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextview == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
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

      // The root is passed twice, as rootView and as cardView. Several parameters share a type, so
      // a swapped argument would still compile; the order must follow the constructor exactly.
      return new ItemProductFixedBinding((MaterialCardView) rootView, addToCartButton, cardView,
          discountTv, discountView, favoriteButton, imageLayout, imageProgressbar,
          isHaveContainer, isHaveText, newView, oldPriceTextview, percentTv, priceTextview,
          pricesLayout, productImageview, productNameTextview);
    }
    // Example: if discount_tv is absent, id still holds R.id.discount_tv, and getResourceName
    // turns it into its full package:id/discount_tv name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if later ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

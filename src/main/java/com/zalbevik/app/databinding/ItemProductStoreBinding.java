/*
 * Binds the store product card layout item_product_store to typed references: the MaterialCardView
 * root plus thirteen child views, including a store name, a "new" label text and an ImageButton
 * favorite control. Both inflate overloads build the tree and pass it to bind, which looks up each
 * child by id in a fixed order and only then calls the private constructor. An instance therefore
 * always holds all fourteen views. A missing id ends in a NullPointerException naming it, and a
 * root of another class fails the cast to MaterialCardView.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

public final class ItemProductStoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  /**
   * Taken by casting the root in bind, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView discountTv;

  /**
   * An ImageButton, so MaterialButton methods are not available on it in this layout.
   */
  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ProgressBar imageProgressbar;

  @NonNull
  public final TextView newLabelTextview;

  @NonNull
  public final TextView oldPriceTextview;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final ImageView productImageview;

  @NonNull
  public final TextView productNameTextview;

  @NonNull
  public final TextView storeNameTextview;

  /**
   * Private so that only bind, after every null check has passed, can create an instance.
   */
  private ItemProductStoreBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton addToCartButton, @NonNull ConstraintLayout buttonsLayout,
      @NonNull MaterialCardView cardView, @NonNull TextView discountTv,
      @NonNull ImageButton favoriteButton, @NonNull Guideline guideline,
      @NonNull FrameLayout imageLayout, @NonNull ProgressBar imageProgressbar,
      @NonNull TextView newLabelTextview, @NonNull TextView oldPriceTextview,
      @NonNull TextView priceTextview, @NonNull ImageView productImageview,
      @NonNull TextView productNameTextview, @NonNull TextView storeNameTextview) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.buttonsLayout = buttonsLayout;
    this.cardView = cardView;
    this.discountTv = discountTv;
    this.favoriteButton = favoriteButton;
    this.guideline = guideline;
    this.imageLayout = imageLayout;
    this.imageProgressbar = imageProgressbar;
    this.newLabelTextview = newLabelTextview;
    this.oldPriceTextview = oldPriceTextview;
    this.priceTextview = priceTextview;
    this.productImageview = productImageview;
    this.productNameTextview = productNameTextview;
    this.storeNameTextview = storeNameTextview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from its layout attributes until a container
   * adds it.
   */
  @NonNull
  public static ItemProductStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call, so it returns the layout root for bind; the
   * manual addView runs only when attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static ItemProductStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductStoreBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed.
    int id;
    // Any failed lookup breaks here, skipping construction and reaching the throw that reports the
    // id.
    missingId: {
      id = R.id.add_to_cart_button;
      MaterialButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // The child search starts below the root, so the card is cast instead; after the
      // add_to_cart_button and buttons_layout lookups, so either missing id is reported before a
      // wrong root type raises ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      // The lookup's type comes from this variable, so a view with this id that is not an
      // ImageButton fails with ClassCastException, not with the missing-id message.
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.guideline;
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

      id = R.id.new_label_textview;
      TextView newLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (newLabelTextview == null) {
        break missingId;
      }

      id = R.id.old_price_textview;
      TextView oldPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextview == null) {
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

      id = R.id.product_name_textview;
      TextView productNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextview == null) {
        break missingId;
      }

      id = R.id.store_name_textview;
      TextView storeNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextview == null) {
        break missingId;
      }

      // The root is passed as both rootView and cardView. Several arguments are TextViews, so a
      // swapped order would compile; it must follow the constructor's parameter list.
      return new ItemProductStoreBinding((MaterialCardView) rootView, addToCartButton,
          buttonsLayout, cardView, discountTv, favoriteButton, guideline, imageLayout,
          imageProgressbar, newLabelTextview, oldPriceTextview, priceTextview, productImageview,
          productNameTextview, storeNameTextview);
    }
    // Example: with store_name_textview absent, every earlier lookup succeeded, id equals
    // R.id.store_name_textview, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

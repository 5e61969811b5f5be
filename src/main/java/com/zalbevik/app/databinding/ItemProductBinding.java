/*
 * Wraps the views of the item_product layout, a MaterialCardView showing a product card with
 * image, name, current and old price, discount and percent labels, a new marker, an availability
 * label and add-to-cart and favorite buttons. The inflate overloads create the layout and pass its
 * root to bind, which looks up fifteen children by id and calls the private constructor with them
 * and the root. bind also accepts a view inflated elsewhere. Fields are final and assigned once,
 * so each binding stays tied to one inflated card.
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

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton addToCartButton;

  /**
   * Not looked up as a child: bind stores the root card here, so cardView and getRoot() are the
   * same object.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final FrameLayout discountView;

  @NonNull
  public final MaterialButton favoriteButton;

  /**
   * image_layout, image_progressbar, price_textview and product_imageview share ids with the order
   * product item; each binding searches only its own root, so the shared names do not clash.
   */
  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ProgressBar imageProgressbar;

  /**
   * Bound as required together with isHaveText; bind throws if either is absent.
   */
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
   * Parameter order matches the argument list in bind, so a new view needs adding in both places
   * in the same position.
   */
  private ItemProductBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton addToCartButton, @NonNull MaterialCardView cardView,
      @NonNull TextView discountTv, @NonNull FrameLayout discountView,
      @NonNull MaterialButton favoriteButton, @NonNull FrameLayout imageLayout,
      @NonNull ProgressBar imageProgressbar, @NonNull FrameLayout isHaveContainer,
      @NonNull TextView isHaveText, @NonNull FrameLayout newView, @NonNull TextView oldPriceTextview,
      @NonNull TextView percentTv, @NonNull TextView priceTextview,
      @NonNull LinearLayout pricesLayout, @NonNull ImageView productImageview,
      @NonNull TextView productNameTextview) {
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

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params while
    // returning the card itself.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is needed whenever this
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      // The button is looked up before the root cast, so a layout missing add_to_cart_button
      // reports that id even if the root is also of the wrong type.
      id = R.id.add_to_cart_button;
      MaterialButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with ClassCastException once the first
      // lookup has passed.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // From here on, lookups run in a fixed order and the first null stops the search, so with
      // both discount_tv and percent_tv missing only discount_tv is named.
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

      // Reached only when all fifteen lookups returned non-null; the root is cast again here so
      // rootView and cardView hold one object.
      return new ItemProductBinding((MaterialCardView) rootView, addToCartButton, cardView,
          discountTv, discountView, favoriteButton, imageLayout, imageProgressbar, isHaveContainer,
          isHaveText, newView, oldPriceTextview, percentTv, priceTextview, pricesLayout,
          productImageview, productNameTextview);
    }
    // id still holds the failing lookup, which getResourceName turns into a name such as
    // "com.zalbevik.app:id/prices_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

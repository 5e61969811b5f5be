/*
 * Gives typed access to every widget of the product detail screen, so callers can use each view
 * without looking it up by id. A caller either inflates the layout through inflate, which then
 * calls bind, or passes an already inflated root straight to bind. bind finds each required child
 * by id in a fixed order and builds the instance only when all of them exist. The first absent id
 * ends the lookup with a NullPointerException that names it. The root must be a CoordinatorLayout,
 * and it is exposed both through getRoot and as backView.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

/**
 * Every reference is final and is set once by the private constructor, so an instance can only
 * come from bind or inflate and its views never change afterwards.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes the same cast root for this field and for
   * backView, so both refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addToCartButton;

  /**
   * Not found by id: bind fills it with the root itself, so anything set on backView, such as
   * listeners or padding, is set on the screen root.
   */
  @NonNull
  public final CoordinatorLayout backView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RelativeLayout brandLayout;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final FrameLayout discountView;

  /**
   * Guidelines are held here like any other view, so the layout must contain them too or bind
   * fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView isHave;

  @NonNull
  public final MaterialButton minusButton;

  @NonNull
  public final TextView oldPriceTextview;

  @NonNull
  public final RecyclerView optionsRecyclerview;

  @NonNull
  public final ViewPagerIndicator pageIndicatorView;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final MaterialButton plusButton;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final TextView productDesctiptionTv;

  @NonNull
  public final ViewPager productImagesViewpager;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final RecyclerView relatedProductsRecyclerview;

  @NonNull
  public final TextView relatedProductsTv;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final Toolbar toolBar;

  /**
   * view and view3 to view7 are typed only as View, so bind checks that a child with each id
   * exists but never checks its class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final MaterialButton zoomImageButton;

  /**
   * Does no checks of its own and relies on bind having already rejected any layout with a missing
   * view.
   */
  private ActivityProductDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addToCartButton, @NonNull CoordinatorLayout backView,
      @NonNull ConstraintLayout bottomLayout, @NonNull RelativeLayout brandLayout,
      @NonNull TextView brandNameTv, @NonNull ConstraintLayout buttonsLayout,
      @NonNull RelativeLayout categoryLayout, @NonNull TextView categoryNameTv,
      @NonNull ProgressBar contentProgress, @NonNull LinearLayout contentView,
      @NonNull TextView discountTv, @NonNull FrameLayout discountView,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull TextView isHave,
      @NonNull MaterialButton minusButton, @NonNull TextView oldPriceTextview,
      @NonNull RecyclerView optionsRecyclerview, @NonNull ViewPagerIndicator pageIndicatorView,
      @NonNull TextView percentTv, @NonNull MaterialButton plusButton,
      @NonNull TextView priceTextview, @NonNull TextView productDesctiptionTv,
      @NonNull ViewPager productImagesViewpager, @NonNull TextView productNameTv,
      @NonNull TextView quantityTextview, @NonNull RecyclerView relatedProductsRecyclerview,
      @NonNull TextView relatedProductsTv, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull Toolbar toolBar, @NonNull View view, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull MaterialButton zoomImageButton) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.backView = backView;
    this.bottomLayout = bottomLayout;
    this.brandLayout = brandLayout;
    this.brandNameTv = brandNameTv;
    this.buttonsLayout = buttonsLayout;
    this.categoryLayout = categoryLayout;
    this.categoryNameTv = categoryNameTv;
    this.contentProgress = contentProgress;
    this.contentView = contentView;
    this.discountTv = discountTv;
    this.discountView = discountView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.isHave = isHave;
    this.minusButton = minusButton;
    this.oldPriceTextview = oldPriceTextview;
    this.optionsRecyclerview = optionsRecyclerview;
    this.pageIndicatorView = pageIndicatorView;
    this.percentTv = percentTv;
    this.plusButton = plusButton;
    this.priceTextview = priceTextview;
    this.productDesctiptionTv = productDesctiptionTv;
    this.productImagesViewpager = productImagesViewpager;
    this.productNameTv = productNameTv;
    this.quantityTextview = quantityTextview;
    this.relatedProductsRecyclerview = relatedProductsRecyclerview;
    this.relatedProductsTv = relatedProductsTv;
    this.shimmerContainer = shimmerContainer;
    this.toolBar = toolBar;
    this.view = view;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.zoomImageButton = zoomImageButton;
  }

  /**
   * Returns the root given to bind, already narrowed to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params generated from a parent.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the root.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root itself rather than the
    // parent; passing parent still lets it build layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the binding always wraps the inflated root and
      // never the parent.
      parent.addView(root);
    }
    // bind throws if the layout lacks a required id; when attachToParent was true the root is
    // already inside parent by then.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout that contains every id looked up below; a
   * missing child throws NullPointerException, and a root of another type throws
   * ClassCastException once a cast is reached.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Any required view that is missing leaves the block with its id kept for the error below.
    int id;
    // Lookups run in field order and stop at the first absent view, so the error names only that
    // one even when several are missing.
    missingId: {
      id = R.id.add_to_cart_button;
      // findChildViewById searches the root's descendants for the id and returns null when nothing
      // matches; its generic result is cast to MaterialButton here, so a view of another class
      // under this id throws ClassCastException.
      MaterialButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // backView needs no lookup because it is the root; this cast is where a root of any other
      // type fails, though a missing add_to_cart_button is reported first.
      CoordinatorLayout backView = (CoordinatorLayout) rootView;

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      RelativeLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_name_tv;
      TextView brandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTv == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.category_layout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Example: a layout that has every view up to guideline but lacks guideline1 leaves the
      // block here with id equal to R.id.guideline1, and the checks from is_have to
      // zoom_image_button never run.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.is_have;
      TextView isHave = ViewBindings.findChildViewById(rootView, id);
      if (isHave == null) {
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

      id = R.id.options_recyclerview;
      RecyclerView optionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.page_indicator_view;
      ViewPagerIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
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

      id = R.id.product_desctiption_tv;
      TextView productDesctiptionTv = ViewBindings.findChildViewById(rootView, id);
      if (productDesctiptionTv == null) {
        break missingId;
      }

      id = R.id.product_images_viewpager;
      ViewPager productImagesViewpager = ViewBindings.findChildViewById(rootView, id);
      if (productImagesViewpager == null) {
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

      id = R.id.related_products_recyclerview;
      RecyclerView relatedProductsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsRecyclerview == null) {
        break missingId;
      }

      id = R.id.related_products_tv;
      TextView relatedProductsTv = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsTv == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the target type is plain View, any widget with this id is accepted; only its
      // absence fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.zoom_image_button;
      MaterialButton zoomImageButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, giving the same object as backView.
      return new ActivityProductDetailBinding((CoordinatorLayout) rootView, addToCartButton,
          backView, bottomLayout, brandLayout, brandNameTv, buttonsLayout, categoryLayout,
          categoryNameTv, contentProgress, contentView, discountTv, discountView, guideline,
          guideline1, isHave, minusButton, oldPriceTextview, optionsRecyclerview,
          pageIndicatorView, percentTv, plusButton, priceTextview, productDesctiptionTv,
          productImagesViewpager, productNameTv, quantityTextview, relatedProductsRecyclerview,
          relatedProductsTv, shimmerContainer, toolBar, view, view3, view4, view5, view6, view7,
          zoomImageButton);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message says
    // which view is missing; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a LinearLayout section whose root is also exposed as mainView, together with a
 * RecyclerView for products and a MaterialButton held as titleTv. inflate builds it from
 * item_category_product and passes the root to bind. bind checks the two child ids and throws
 * naming the first missing one.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class ItemCategoryProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RecyclerView productsListRecyclerview;

  @NonNull
  public final MaterialButton titleTv;

  private ItemCategoryProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView, @NonNull RecyclerView productsListRecyclerview,
      @NonNull MaterialButton titleTv) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.productsListRecyclerview = productsListRecyclerview;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always gets the section's root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_category_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryProductBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The root itself fills mainView, so this cast runs before any id is set. A root that is not
      // a LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.products_list_recyclerview;
      RecyclerView productsListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (productsListRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // The found view is cast to MaterialButton on assignment, so a different widget carrying
      // title_tv throws ClassCastException.
      MaterialButton titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemCategoryProductBinding((LinearLayout) rootView, mainView,
          productsListRecyclerview, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

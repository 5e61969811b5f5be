/*
 * Gives typed access to a square MaterialCardView category tile with a name label, a divider, an
 * image and a ProgressBar. inflate builds the tile from item_category_square, optionally adds it
 * to a parent, and hands the root to bind. bind resolves the four ids in a fixed order and stops
 * at the first absent one, throwing with its resource name, so a returned instance holds every
 * view.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

public final class ItemCategorySquareBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryNameTv;

  /**
   * Declared as plain View, so any widget type under divider_view is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView itemImageview;

  @NonNull
  public final ProgressBar itemProgressbar;

  private ItemCategorySquareBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryNameTv, @NonNull View dividerView,
      @NonNull ImageView itemImageview, @NonNull ProgressBar itemProgressbar) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
    this.dividerView = dividerView;
    this.itemImageview = itemImageview;
    this.itemProgressbar = itemProgressbar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params built for it even when not attached. The tile
    // is added in the next step rather than by the inflater, so the root is returned instead of
    // the parent.
    View root = inflater.inflate(R.layout.item_category_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySquareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Example: with category_name_tv and divider_view present but item_imageview absent, the
      // break leaves id as item_imageview, and item_progressbar is never looked up.
      id = R.id.item_imageview;
      ImageView itemImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemImageview == null) {
        break missingId;
      }

      id = R.id.item_progressbar;
      ProgressBar itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      return new ItemCategorySquareBinding((MaterialCardView) rootView, categoryNameTv, dividerView,
          itemImageview, itemProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

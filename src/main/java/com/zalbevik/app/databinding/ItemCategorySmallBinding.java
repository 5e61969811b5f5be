/*
 * Holds the views of a small MaterialCardView category tile: a name label, an image and a
 * ProgressBar. inflate creates the tile from item_category_small and calls bind, which finds the
 * three children in order. bind throws a NullPointerException naming the first missing id, so a
 * returned binding never has a null view. The progress bar and image are only located; nothing
 * here shows, hides or loads them.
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

public final class ItemCategorySmallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final ImageView itemImageview;

  @NonNull
  public final ProgressBar itemProgressbar;

  private ItemCategorySmallBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryNameTv, @NonNull ImageView itemImageview,
      @NonNull ProgressBar itemProgressbar) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
    this.itemImageview = itemImageview;
    this.itemProgressbar = itemProgressbar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent without attaching, so the root's layout_ attributes get
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_small, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySmallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each id is stored before its lookup, so after a break it identifies the view that was
    // absent.
    missingId: {
      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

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

      // rootView must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemCategorySmallBinding((MaterialCardView) rootView, categoryNameTv, itemImageview,
          itemProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

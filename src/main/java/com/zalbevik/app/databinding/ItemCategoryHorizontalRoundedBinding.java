/*
 * Binds a MaterialCardView tile showing a category image and a name label, giving callers typed
 * access to both. inflate builds the tile from item_category_horizontal_rounded, optionally adds
 * it to a parent, and then calls bind. bind checks the image first and the label second.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

public final class ItemCategoryHorizontalRoundedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView categoryImageview;

  @NonNull
  public final TextView categoryNameTv;

  /**
   * Private, so callers go through bind and both fields are known to be non-null.
   */
  private ItemCategoryHorizontalRoundedBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView categoryImageview, @NonNull TextView categoryNameTv) {
    this.rootView = rootView;
    this.categoryImageview = categoryImageview;
    this.categoryNameTv = categoryNameTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHorizontalRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHorizontalRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand afterwards means bind always receives
    // the tile's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_category_horizontal_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHorizontalRoundedBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.category_imageview;
      ImageView categoryImageview = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageview == null) {
        break missingId;
      }

      // Example: if category_imageview was found but this lookup returns null, id is left as
      // category_name_tv, so the error below names the label.
      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      return new ItemCategoryHorizontalRoundedBinding((MaterialCardView) rootView,
          categoryImageview, categoryNameTv);
    }
    // getResourceName gives the readable package:type/entry form of the id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

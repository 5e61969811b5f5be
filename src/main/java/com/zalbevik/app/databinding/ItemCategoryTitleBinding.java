/*
 * Wraps a RelativeLayout title row whose root is also exposed as backView, along with a name label
 * and an image. inflate builds the row from item_category_title and passes its root to bind. bind
 * checks the two child ids and throws naming the first missing one.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ItemCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root; bind takes it from rootView rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final TextView categoryNameTextview;

  @NonNull
  public final ImageView imageView;

  private ItemCategoryTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backView, @NonNull TextView categoryNameTextview,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.backView = backView;
    this.categoryNameTextview = categoryNameTextview;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_title, parent, false);
    // Runs only when attachToParent is true, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a RelativeLayout throws
      // ClassCastException, not the missing-view error.
      RelativeLayout backView = (RelativeLayout) rootView;

      id = R.id.category_name_textview;
      TextView categoryNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextview == null) {
        break missingId;
      }

      // Example: if category_name_textview was found but imageView is absent, id stays
      // R.id.imageView and the message names it.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemCategoryTitleBinding((RelativeLayout) rootView, backView, categoryNameTextview,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a category row rooted in a RelativeLayout that contains two images, a name
 * label and a RecyclerView. inflate creates the row from item_category_list and hands the root to
 * bind, which resolves the four children in a fixed order and throws for the first one not found.
 * The RecyclerView is only located here: this class sets no adapter or layout manager on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ItemCategoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryImageview;

  @NonNull
  public final TextView categoryNameTextview;

  @NonNull
  public final RecyclerView childRecyclerview;

  @NonNull
  public final ImageView showImageview;

  private ItemCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryImageview, @NonNull TextView categoryNameTextview,
      @NonNull RecyclerView childRecyclerview, @NonNull ImageView showImageview) {
    this.rootView = rootView;
    this.categoryImageview = categoryImageview;
    this.categoryNameTextview = categoryNameTextview;
    this.childRecyclerview = childRecyclerview;
    this.showImageview = showImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation cannot build layout params for the root from its layout_
    // attributes. The three-argument form passes a parent so that they are built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_list, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run category_imageview, category_name_textview, child_recyclerview, then
    // show_imageview. If two are absent, only the earlier one is reported, because the break ends
    // the block.
    missingId: {
      id = R.id.category_imageview;
      ImageView categoryImageview = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageview == null) {
        break missingId;
      }

      id = R.id.category_name_textview;
      TextView categoryNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextview == null) {
        break missingId;
      }

      id = R.id.child_recyclerview;
      RecyclerView childRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerview == null) {
        break missingId;
      }

      id = R.id.show_imageview;
      ImageView showImageview = ViewBindings.findChildViewById(rootView, id);
      if (showImageview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-view error, if the root is not a
      // RelativeLayout.
      return new ItemCategoryListBinding((RelativeLayout) rootView, categoryImageview,
          categoryNameTextview, childRecyclerview, showImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

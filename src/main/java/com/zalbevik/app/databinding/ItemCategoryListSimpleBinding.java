/*
 * Gives typed access to a ConstraintLayout category row with a name label, a RecyclerView, a
 * divider and an image, all looked up by id. The inflate overloads build the row from
 * item_category_list_simple and pass its root to bind. bind checks the four ids in order and
 * throws a NullPointerException naming the first absent one, so a returned instance always has
 * every view. No views are changed here beyond locating them.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ItemCategoryListSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryNameTextview;

  @NonNull
  public final RecyclerView childRecyclerview;

  /**
   * Typed as plain View, so any widget under divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView showImageview;

  private ItemCategoryListSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryNameTextview, @NonNull RecyclerView childRecyclerview,
      @NonNull View dividerView, @NonNull ImageView showImageview) {
    this.rootView = rootView;
    this.categoryNameTextview = categoryNameTextview;
    this.childRecyclerview = childRecyclerview;
    this.dividerView = dividerView;
    this.showImageview = showImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding is done separately so the returned root stays
    // the row rather than the parent.
    View root = inflater.inflate(R.layout.item_category_list_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListSimpleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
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

      // Example: if the label and the RecyclerView are found but divider_view is not, id still
      // equals divider_view at the break. The message then names it, and show_imageview is left
      // unchecked.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.show_imageview;
      ImageView showImageview = ViewBindings.findChildViewById(rootView, id);
      if (showImageview == null) {
        break missingId;
      }

      return new ItemCategoryListSimpleBinding((ConstraintLayout) rootView, categoryNameTextview,
          childRecyclerview, dividerView, showImageview);
    }
    // getResourceName maps the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a MaterialCardView row holding a name label, two images and a ProgressBar, found by id
 * once so callers reuse the references. inflate creates the row from item_category_sub_list and
 * passes the root to bind. bind checks category_name_textview, icon_iv, image_progressbar and
 * show_imageview in that order and throws a NullPointerException naming the first one absent. A
 * private constructor keeps bind the only way to get an instance.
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

public final class ItemCategorySubListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryNameTextview;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ProgressBar imageProgressbar;

  @NonNull
  public final ImageView showImageview;

  private ItemCategorySubListBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryNameTextview, @NonNull ImageView iconIv,
      @NonNull ProgressBar imageProgressbar, @NonNull ImageView showImageview) {
    this.rootView = rootView;
    this.categoryNameTextview = categoryNameTextview;
    this.iconIv = iconIv;
    this.imageProgressbar = imageProgressbar;
    this.showImageview = showImageview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySubListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params; the three-argument overload
    // takes a parent when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the row's root, which bind needs.
    // Attaching happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySubListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The labelled block lets any failed lookup skip the return and fall to the shared error path,
    // with id naming the view that failed.
    missingId: {
      id = R.id.category_name_textview;
      TextView categoryNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextview == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.image_progressbar;
      ProgressBar imageProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressbar == null) {
        break missingId;
      }

      id = R.id.show_imageview;
      ImageView showImageview = ViewBindings.findChildViewById(rootView, id);
      if (showImageview == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here.
      return new ItemCategorySubListBinding((MaterialCardView) rootView, categoryNameTextview,
          iconIv, imageProgressbar, showImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps direct references to the views of a breadcrumb row whose root is a LinearLayout holding a
 * category name label and two images. The inflate overloads create the row from the
 * item_category_breadcrumb layout and pass its root to bind. bind looks up each child by id and
 * stops at the first one that is absent. bind can also wrap a row inflated elsewhere, and because
 * the constructor is private, an instance exists only after all three child views were found.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ItemCategoryBreadcrumbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final ImageView iconIv;

  private ItemCategoryBreadcrumbBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTv, @NonNull ImageView homeIv, @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
    this.homeIv = homeIv;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBreadcrumbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from its layout_ attributes by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching is done in the next
    // step. attachToParent set with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_category_breadcrumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBreadcrumbBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first
    // missing view, and later views are not checked.
    missingId: {
      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      return new ItemCategoryBreadcrumbBinding((LinearLayout) rootView, categoryNameTv, homeIv,
          iconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

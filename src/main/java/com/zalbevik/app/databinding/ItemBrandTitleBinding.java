/*
 * Wraps the item_brand_title LinearLayout in an object with a typed reference to its single
 * category name text view. inflate creates the layout and passes the root to bind, which checks
 * for the one required child before building the binding.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ItemBrandTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTextview;

  private ItemBrandTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTextview) {
    this.rootView = rootView;
    this.categoryNameTextview = categoryNameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandTitleBinding bind(@NonNull View rootView) {
    // With only one required view, the check is done inline without the labelled-block pattern
    // used for several lookups.
    int id = R.id.category_name_textview;
    TextView categoryNameTextview = ViewBindings.findChildViewById(rootView, id);
    if (categoryNameTextview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException after the text view
    // has been found.
    return new ItemBrandTitleBinding((LinearLayout) rootView, categoryNameTextview);
  }
}

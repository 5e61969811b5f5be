/*
 * Wraps the item_brand MaterialCardView in an object holding typed references to its brand name
 * text, divider, image and progress bar. inflate creates the layout and passes the root to bind.
 * bind looks up the four children by ID in a fixed order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView brandNameTextview;

  /**
   * Typed as plain View, so any widget carrying the divider_view ID satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView itemImageview;

  @NonNull
  public final ProgressBar itemProgressbar;

  private ItemBrandBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView brandNameTextview, @NonNull View dividerView,
      @NonNull ImageView itemImageview, @NonNull ProgressBar itemProgressbar) {
    this.rootView = rootView;
    this.brandNameTextview = brandNameTextview;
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
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root is returned, then adds it to parent when asked;
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order brand_name_textview, divider_view, item_imageview,
    // item_progressbar. For example, if the layout lacked both the image and the progress bar,
    // only item_imageview would be named.
    missingId: {
      id = R.id.brand_name_textview;
      TextView brandNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextview == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      // The root is cast to MaterialCardView only after every child is found, so a different root
      // type throws ClassCastException at this point.
      return new ItemBrandBinding((MaterialCardView) rootView, brandNameTextview, dividerView,
          itemImageview, itemProgressbar);
    }
    // Converts the failed numeric ID into its resource name so the error message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

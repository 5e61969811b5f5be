/*
 * Binds the item_tag_wide layout, a MaterialCardView root with a divider View, an ImageView, a
 * name TextView and a ProgressBar, to public final fields. Its view set and lookup order match the
 * item_tag binding, differing only in the layout inflated. inflate creates the tree and calls
 * bind, which either returns a binding with all four children resolved or throws for the first one
 * absent.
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

public final class ItemTagWideBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ProgressBar itemProgressbar;

  private ItemTagWideBinding(@NonNull MaterialCardView rootView, @NonNull View dividerView,
      @NonNull ImageView itemIv, @NonNull TextView itemNameTv,
      @NonNull ProgressBar itemProgressbar) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.itemIv = itemIv;
    this.itemNameTv = itemNameTv;
    this.itemProgressbar = itemProgressbar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagWideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes that need a parent are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The flag check below does it and needs parent to be
    // non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_tag_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagWideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_progressbar;
      ProgressBar itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast assumes the layout root is a
      // MaterialCardView.
      return new ItemTagWideBinding((MaterialCardView) rootView, dividerView, itemIv, itemNameTv,
          itemProgressbar);
    }
    // Builds the message from the resource name of the id that failed, such as
    // package:id/divider_view when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

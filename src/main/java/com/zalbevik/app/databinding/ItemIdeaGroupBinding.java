/*
 * Holds the views of a MaterialCardView-rooted layout with a TextView and an ImageView; backView
 * is the card root itself under a second name. inflate builds the tree and passes it to bind. bind
 * casts the root first, then finds the two children by id in order, returning the holder or
 * throwing naming the first missing id.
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

public final class ItemIdeaGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView backView;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ImageView tagLogoIv;

  private ItemIdeaGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView backView, @NonNull TextView itemNameTv,
      @NonNull ImageView tagLogoIv) {
    this.rootView = rootView;
    this.backView = backView;
    this.itemNameTv = itemNameTv;
    this.tagLogoIv = tagLogoIv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdeaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdeaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below runs only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_idea_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdeaGroupBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before the lookups, so a root that is not a MaterialCardView fails with
      // ClassCastException ahead of any missing-id error.
      MaterialCardView backView = (MaterialCardView) rootView;

      // item_name_tv is checked before tag_logo_iv, so with both absent the error names
      // item_name_tv.
      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.tag_logo_iv;
      ImageView tagLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (tagLogoIv == null) {
        break missingId;
      }

      return new ItemIdeaGroupBinding((MaterialCardView) rootView, backView, itemNameTv, tagLogoIv);
    }
    // id is the one assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_basic_list RelativeLayout in an object with typed references to its name text
 * view, its two image views and the root itself, exposed as itemView. inflate creates the layout
 * and passes the root to bind. bind finds each required child by ID, casts the root into itemView,
 * and builds the binding only if every child is present. A missing child ends bind with a
 * NullPointerException naming its ID.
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

public final class ItemBasicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemNameTv;

  /**
   * Holds the same RelativeLayout object as rootView, because bind fills it by casting the root,
   * not by searching for a child.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final ImageView thumbIv;

  private ItemBasicListBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemNameTv,
      @NonNull RelativeLayout itemView, @NonNull ImageView selectedIv, @NonNull ImageView thumbIv) {
    this.rootView = rootView;
    this.itemNameTv = itemNameTv;
    this.itemView = itemView;
    this.selectedIv = selectedIv;
    this.thumbIv = thumbIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_basic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      // The cast sits after the item_name_tv lookup, so a missing name view is reported before a
      // root of the wrong type could fail the cast.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.thumb_iv;
      ImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      return new ItemBasicListBinding((RelativeLayout) rootView, itemNameTv, itemView, selectedIv,
          thumbIv);
    }
    // id holds the ID of whichever lookup broke out of the block above, and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

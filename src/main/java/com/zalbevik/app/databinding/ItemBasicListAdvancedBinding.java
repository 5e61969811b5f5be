/*
 * Wraps the item_basic_list_advanced RelativeLayout in an object with typed references to its name
 * and description text views and its two image views. inflate creates the layout and passes the
 * root to bind. bind requires all four children by ID, and on success casts the root and builds
 * the binding. A missing child stops bind with a NullPointerException naming that ID.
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

public final class ItemBasicListAdvancedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDescriptionTv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final ImageView thumbIv;

  private ItemBasicListAdvancedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDescriptionTv, @NonNull TextView itemNameTv,
      @NonNull ImageView selectedIv, @NonNull ImageView thumbIv) {
    this.rootView = rootView;
    this.itemDescriptionTv = itemDescriptionTv;
    this.itemNameTv = itemNameTv;
    this.selectedIv = selectedIv;
    this.thumbIv = thumbIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicListAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicListAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root; a true
    // attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basic_list_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicListAdvancedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // naming exactly the view that was missing.
    missingId: {
      id = R.id.item_description_tv;
      TextView itemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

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

      // The RelativeLayout cast comes only after all four lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when every child is present.
      return new ItemBasicListAdvancedBinding((RelativeLayout) rootView, itemDescriptionTv,
          itemNameTv, selectedIv, thumbIv);
    }
    // The resource name lookup needs the root's Resources, which works here because the root is a
    // live View.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

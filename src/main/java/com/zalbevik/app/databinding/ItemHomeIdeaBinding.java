/*
 * Holds the views of a ConstraintLayout-rooted layout with a RecyclerView, an ImageView and a
 * TextView, plus backView, which is the root itself under a second name. inflate builds the tree
 * and passes it to bind. bind casts the root first, then finds each child by id in order,
 * returning the holder or throwing with the first missing id.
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

public final class ItemHomeIdeaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final ImageView expandedIv;

  @NonNull
  public final TextView itemNameTv;

  private ItemHomeIdeaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backView, @NonNull RecyclerView dataRecyclerview,
      @NonNull ImageView expandedIv, @NonNull TextView itemNameTv) {
    this.rootView = rootView;
    this.backView = backView;
    this.dataRecyclerview = dataRecyclerview;
    this.expandedIv = expandedIv;
    this.itemNameTv = itemNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIdeaBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing; backView and the root are one
      // object.
      ConstraintLayout backView = (ConstraintLayout) rootView;

      // Checked in order data_recyclerview, expanded_iv, item_name_tv; if expanded_iv and
      // item_name_tv are both absent, the error names expanded_iv.
      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.expanded_iv;
      ImageView expandedIv = ViewBindings.findChildViewById(rootView, id);
      if (expandedIv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      return new ItemHomeIdeaBinding((ConstraintLayout) rootView, backView, dataRecyclerview,
          expandedIv, itemNameTv);
    }
    // id holds the lookup that failed, since each break follows the assignment of the id just
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_tag_group layout, a ConstraintLayout root with a RecyclerView, an ImageView and a
 * name TextView, to typed fields. inflate hands the new tree to bind, which looks up the three
 * children by id and throws naming the first missing one. The root itself also fills backView, so
 * no lookup is made for it.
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

public final class ItemTagGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as the root, since bind assigns the cast root view to it.
   */
  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final ImageView expandedIv;

  @NonNull
  public final TextView itemNameTv;

  private ItemTagGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // backView is taken from the root rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, before any lookup runs.
      ConstraintLayout backView = (ConstraintLayout) rootView;

      // id is set only from here on, so the exception path can name data_recyclerview, expanded_iv
      // or item_name_tv but never the root.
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

      return new ItemTagGroupBinding((ConstraintLayout) rootView, backView, dataRecyclerview,
          expandedIv, itemNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

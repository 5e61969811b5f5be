/*
 * Holds the views of a ConstraintLayout-rooted layout with a RecyclerView, a TextView and a
 * MaterialButton. inflate builds the tree and passes it to bind, which looks each child up by id
 * in a fixed order. It either returns a holder with all four views or throws naming the first id
 * it could not find.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class ItemHomeBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final MaterialButton showAllButton;

  private ItemHomeBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dataRecyclerview, @NonNull TextView itemNameTv,
      @NonNull MaterialButton showAllButton) {
    this.rootView = rootView;
    this.dataRecyclerview = dataRecyclerview;
    this.itemNameTv = itemNameTv;
    this.showAllButton = showAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent; it is added by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBrandBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both item_name_tv and show_all_button are absent, the
      // error names item_name_tv, the first one checked.
      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.show_all_button;
      MaterialButton showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type with all
      // children present ends in ClassCastException, not the missing-id error.
      return new ItemHomeBrandBinding((ConstraintLayout) rootView, dataRecyclerview, itemNameTv,
          showAllButton);
    }
    // id still holds the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of a RelativeLayout-rooted layout with two ImageViews and a TextView. inflate
 * builds the tree and passes it to bind, which finds the three children by id in a fixed order.
 * When all exist it casts the root and returns the holder; otherwise it throws naming the first id
 * it could not find.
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

public final class ItemListCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView listItemNameTv;

  @NonNull
  public final ImageView tickIv;

  private ItemListCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIv,
      @NonNull TextView listItemNameTv, @NonNull ImageView tickIv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.listItemNameTv = listItemNameTv;
    this.tickIv = tickIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCheckBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // Order is check_iv, list_item_name_tv, tick_iv; if check_iv and tick_iv are both absent,
      // the error names check_iv.
      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.list_item_name_tv;
      TextView listItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (listItemNameTv == null) {
        break missingId;
      }

      id = R.id.tick_iv;
      ImageView tickIv = ViewBindings.findChildViewById(rootView, id);
      if (tickIv == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups succeed, so a root of the
      // wrong type throws ClassCastException here.
      return new ItemListCheckBinding((RelativeLayout) rootView, checkIv, listItemNameTv, tickIv);
    }
    // id still holds the value set just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

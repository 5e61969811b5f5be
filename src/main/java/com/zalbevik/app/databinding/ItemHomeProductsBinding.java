/*
 * Holds the views of a LinearLayout-rooted layout with a RecyclerView and a title TextView.
 * inflate builds the tree and hands it to bind, which finds the two children by id in order. It
 * returns the holder when both exist, otherwise it throws naming the first missing id.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ItemHomeProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final TextView titleTv;

  private ItemHomeProductsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRecyclerview, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dataRecyclerview = dataRecyclerview;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root; addView below runs only when asked
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProductsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // data_recyclerview is checked before title_tv, so with both absent the error reports
      // data_recyclerview.
      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups, so a root of another type with both
      // children present throws ClassCastException here.
      return new ItemHomeProductsBinding((LinearLayout) rootView, dataRecyclerview, titleTv);
    }
    // id is the value set just before the failing lookup, turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of a layout whose root is itself a RecyclerView, so getRoot() and
 * dataRecyclerview return the very same object. Both inflate overloads build the tree and pass it
 * to bind, which checks for null, casts the root and builds the holder.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalbevik.app.R;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dataRecyclerview;

  private ItemHomeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dataRecyclerview) {
    this.rootView = rootView;
    this.dataRecyclerview = dataRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the list itself; a root of any other type
    // throws ClassCastException here.
    RecyclerView dataRecyclerview = (RecyclerView) rootView;

    return new ItemHomeBinding((RecyclerView) rootView, dataRecyclerview);
  }
}

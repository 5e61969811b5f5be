/*
 * Wraps the image_view_pager_item layout in an object that holds typed references to its progress
 * bar and image view. Both inflate overloads create the layout and hand the root to bind. bind
 * checks that both children exist and fails with a named exception if either is missing.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ImageViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final ImageView imageView;

  private ImageViewPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar contentProgress, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, rather than by the inflater, so that the returned root
    // is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.image_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, content_progress and then imageView. The first one that is
    // missing stops the search, so the exception names only that view.
    missingId: {
      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens only after both children are found. A root of
      // another type therefore throws ClassCastException here, not the NullPointerException below.
      return new ImageViewPagerItemBinding((FrameLayout) rootView, contentProgress, imageView);
    }
    // id still holds the ID of the lookup that failed when control breaks out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

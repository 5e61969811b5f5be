/*
 * Binds the item_slider layout, a FrameLayout root holding an ImageView and a ProgressBar, to
 * typed final fields. Both inflate overloads end in bind, which resolves each child by id in a
 * fixed order and fails fast if any is absent. A constructed binding therefore never holds a null
 * view.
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

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView sliderImageview;

  @NonNull
  public final ProgressBar sliderLoadProgressbar;

  private ItemSliderBinding(@NonNull FrameLayout rootView, @NonNull ImageView sliderImageview,
      @NonNull ProgressBar sliderLoadProgressbar) {
    this.rootView = rootView;
    this.sliderImageview = sliderImageview;
    this.sliderLoadProgressbar = sliderLoadProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent only provides layout parameters here; attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is looked up first, then the progress bar. If both are missing, id still holds
    // slider_imageview when the break happens, so only that one is reported.
    missingId: {
      id = R.id.slider_imageview;
      ImageView sliderImageview = ViewBindings.findChildViewById(rootView, id);
      if (sliderImageview == null) {
        break missingId;
      }

      id = R.id.slider_load_progressbar;
      ProgressBar sliderLoadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (sliderLoadProgressbar == null) {
        break missingId;
      }

      return new ItemSliderBinding((FrameLayout) rootView, sliderImageview, sliderLoadProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_slider_mini layout, whose root is a MaterialCardView, to an ImageView field and a
 * ProgressBar field. Callers either inflate, which creates the tree and then calls bind, or call
 * bind on a tree they already hold. bind checks that every required child exists before
 * constructing the immutable binding.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

public final class ItemSliderMiniBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView sliderImageview;

  @NonNull
  public final ProgressBar sliderLoadProgressbar;

  private ItemSliderMiniBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView sliderImageview, @NonNull ProgressBar sliderLoadProgressbar) {
    this.rootView = rootView;
    this.sliderImageview = sliderImageview;
    this.sliderLoadProgressbar = sliderLoadProgressbar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps attaching under the caller's flag. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_slider_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderMiniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The cast assumes the layout root is a MaterialCardView; binding a tree with another root
      // type throws ClassCastException here.
      return new ItemSliderMiniBinding((MaterialCardView) rootView, sliderImageview,
          sliderLoadProgressbar);
    }
    // getResourceName turns the integer id into a readable name of the form
    // package:id/slider_load_progressbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the image_fullscreen_slider layout in an object that holds typed, non-null references to
 * its views. A caller either calls inflate, which creates the layout and passes its root to bind,
 * or calls bind directly with a root that is already inflated. bind looks up each required child
 * by ID and creates the binding only when every lookup succeeds. Callers then read the final
 * fields instead of repeating the ID lookups.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalbevik.app.R;

public final class ImageFullscreenSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout object as rootView, not a child of it, because bind fills it by
   * casting the root.
   */
  @NonNull
  public final FrameLayout RelativeLayout1;

  @NonNull
  public final PhotoView imgDisplay;

  @NonNull
  public final ProgressBar progressview;

  private ImageFullscreenSliderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout RelativeLayout1, @NonNull PhotoView imgDisplay,
      @NonNull ProgressBar progressview) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.imgDisplay = imgDisplay;
    this.progressview = progressview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFullscreenSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFullscreenSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that parent can still supply layout params for the root, and
    // adds the view afterwards. With attach set to true, the inflater would return the parent
    // rather than the layout root.
    View root = inflater.inflate(R.layout.image_fullscreen_slider, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent; with a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFullscreenSliderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the shared error path below, with id
    // still holding the ID that was not found.
    missingId: {
      FrameLayout RelativeLayout1 = (FrameLayout) rootView;

      id = R.id.imgDisplay;
      PhotoView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.progressview;
      ProgressBar progressview = ViewBindings.findChildViewById(rootView, id);
      if (progressview == null) {
        break missingId;
      }

      return new ImageFullscreenSliderBinding((FrameLayout) rootView, RelativeLayout1, imgDisplay,
          progressview);
    }
    // Converts the numeric ID into its resource name, so the exception message names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four required views of the activity_image_slider layout, whose root is
 * a FrameLayout. inflate creates the tree and passes its root to bind. bind looks up the two arrow
 * images, the tool bar and the pager by ID, in that order. It either returns an instance holding
 * all of them or throws for the first ID not found.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;
import com.zalbevik.app.customui.HackyViewPager;

public final class ActivityImageSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  /**
   * This is the appcompat Toolbar view itself, found directly. It is not wrapped in a nested
   * binding as the included tool bars elsewhere in this package are.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final HackyViewPager viewpager;

  private ActivityImageSliderBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftArrow,
      @NonNull ImageView rightArrow, @NonNull Toolbar toolBar,
      @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.toolBar = toolBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSliderBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return. Since id was set just before the failed lookup,
    // the code below names exactly that view.
    missingId: {
      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      HackyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only once all four lookups pass, so a root that is not a FrameLayout
      // throws ClassCastException only at this point.
      return new ActivityImageSliderBinding((FrameLayout) rootView, leftArrow, rightArrow, toolBar,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

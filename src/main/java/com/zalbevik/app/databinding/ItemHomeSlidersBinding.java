/*
 * Holds the views of a ConstraintLayout-rooted layout with a page indicator, a ProgressBar and a
 * LoopingViewPager; slidersLayout is the root itself under a second name. inflate builds the tree
 * and passes it to bind. bind mixes id lookups with a cast of the root, returning the holder when
 * all succeed or throwing naming the first missing id.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.zalbevik.app.R;

public final class ItemHomeSlidersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPagerIndicator pageIndicatorView;

  @NonNull
  public final ProgressBar slideLoadProgressbar;

  @NonNull
  public final ConstraintLayout slidersLayout;

  @NonNull
  public final LoopingViewPager slidersViewpager;

  private ItemHomeSlidersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerIndicator pageIndicatorView, @NonNull ProgressBar slideLoadProgressbar,
      @NonNull ConstraintLayout slidersLayout, @NonNull LoopingViewPager slidersViewpager) {
    this.rootView = rootView;
    this.pageIndicatorView = pageIndicatorView;
    this.slideLoadProgressbar = slideLoadProgressbar;
    this.slidersLayout = slidersLayout;
    this.slidersViewpager = slidersViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSlidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSlidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView below runs when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_sliders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSlidersBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups go pageIndicatorView, slide_load_progressbar, sliders_viewpager; with the first
      // and last both missing, only pageIndicatorView is reported.
      id = R.id.pageIndicatorView;
      ViewPagerIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.slide_load_progressbar;
      ProgressBar slideLoadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (slideLoadProgressbar == null) {
        break missingId;
      }

      // This cast sits between lookups, so if the root has the wrong type and sliders_viewpager is
      // also absent, ClassCastException is thrown instead of the missing-id error.
      ConstraintLayout slidersLayout = (ConstraintLayout) rootView;

      id = R.id.sliders_viewpager;
      LoopingViewPager slidersViewpager = ViewBindings.findChildViewById(rootView, id);
      if (slidersViewpager == null) {
        break missingId;
      }

      return new ItemHomeSlidersBinding((ConstraintLayout) rootView, pageIndicatorView,
          slideLoadProgressbar, slidersLayout, slidersViewpager);
    }
    // id holds whichever of the three ids was assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the splash screen's four views behind one object. inflate builds the activity_splash
 * tree and hands its root to bind. bind looks up each child by id and throws if any is missing;
 * otherwise it keeps every view in a public final field. The binding holds nothing beyond these
 * references.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zalbevik.app.R;

/**
 * Binds activity_splash: the logo, two Lottie animations and the progress bar. Two of the ids are
 * camelCase in the layout (logoAnimation, progressAnimation), and the lookups use them as they are.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView logoAnimation;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final ProgressBar verticalProgressbar;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked against
   * null.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView logoAnimation, @NonNull ImageView logoView,
      @NonNull LottieAnimationView progressAnimation, @NonNull ProgressBar verticalProgressbar) {
    this.rootView = rootView;
    this.logoAnimation = logoAnimation;
    this.logoView = logoView;
    this.progressAnimation = progressAnimation;
    this.verticalProgressbar = verticalProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation: a given parent only supplies layout params, and the addView
    // below does the attaching. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so the exception names the first missing view.
    int id;
    // break missingId skips the rest of the block and lands on the throw. The return at its end is
    // reached only when all four lookups found a view.
    missingId: {
      id = R.id.logoAnimation;
      LottieAnimationView logoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (logoAnimation == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.progressAnimation;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.vertical_progressbar;
      ProgressBar verticalProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressbar == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, logoAnimation, logoView,
          progressAnimation, verticalProgressbar);
    }
    // getResourceName returns the full resource name, so a missing logo_view gives a message
    // ending in ":id/logo_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the web screen's three views behind one object. inflate creates the activity_web tree
 * and hands its root to bind. bind finds each view by id and either builds the binding or throws
 * on the first id it cannot find.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

/**
 * Binds activity_web: the WebView, the container that holds it and the progress bar. All three
 * are required.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final WebView webView;

  /**
   * Private: only bind calls it, after checking every view against null.
   */
  private ActivityWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar contentProgress, @NonNull FrameLayout mainContainer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.mainContainer = mainContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only sets layout params. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so the exception names the first missing view.
    int id;
    // Any failed lookup breaks to the throw below; the return inside is reached only when all
    // three are found.
    missingId: {
      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new ActivityWebBinding((CoordinatorLayout) rootView, contentProgress, mainContainer,
          webView);
    }
    // With web_view missing, the message ends in ":id/web_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

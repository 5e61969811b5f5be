/*
 * Binds the activity_fragment layout to four typed fields under a ConstraintLayout root: a
 * toolbar, a toolbar progress bar, a content progress bar and a FrameLayout content area. The
 * inflate methods build the tree and pass it to bind, which looks up each view by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar contentProgress;

  /**
   * contentView is typed as FrameLayout, so the layout must use that class or a subclass for
   * content_view, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * A second ProgressBar kept apart from contentProgress; the two are found under different ids
   * and never share a field.
   */
  @NonNull
  public final ProgressBar toolbarProgress;

  private ActivityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar contentProgress, @NonNull FrameLayout contentView,
      @NonNull Toolbar toolBar, @NonNull ProgressBar toolbarProgress) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.contentView = contentView;
    this.toolBar = toolBar;
    this.toolbarProgress = toolbarProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the inflated root is returned detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the ConstraintLayout root; a true attachToParent
    // is carried out by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run content_progress, content_view, tool_bar, toolbar_progress; the first null
    // breaks out with id set to that view, so when tool_bar is missing toolbar_progress is never
    // searched.
    missingId: {
      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_progress;
      ProgressBar toolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgress == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFragmentBinding((ConstraintLayout) rootView, contentProgress, contentView,
          toolBar, toolbarProgress);
    }
    // The resource name in the message identifies which of the four ids broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

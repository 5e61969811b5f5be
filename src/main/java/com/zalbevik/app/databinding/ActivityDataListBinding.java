/*
 * Holds typed references to the views of the data list layout: a progress bar, a list, a
 * swipe-to-refresh container and an included message layout. inflate builds the tree and hands it
 * to bind, which checks each required child in a fixed order before building the binding.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ActivityDataListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final RecyclerView dataListRecyclerview;

  /**
   * This is the binding of the included message layout rather than a view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final MessageLayoutBinding messageLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshlayout;

  private ActivityDataListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar contentProgress, @NonNull RecyclerView dataListRecyclerview,
      @NonNull MessageLayoutBinding messageLayout,
      @NonNull SwipeRefreshLayout swipeRefreshlayout) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.dataListRecyclerview = dataListRecyclerview;
    this.messageLayout = messageLayout;
    this.swipeRefreshlayout = swipeRefreshlayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it happens separately
    // below, only when the caller asks.
    View root = inflater.inflate(R.layout.activity_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // The first lookup that returns null ends the block, so only that id is reported even if
    // several views are absent.
    missingId: {
      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.data_list_recyclerview;
      RecyclerView dataListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataListRecyclerview == null) {
        break missingId;
      }

      id = R.id.message_layout;
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      // MessageLayoutBinding.bind applies its own checks, so an absent inner view fails there
      // before swipe_refreshlayout is looked up.
      MessageLayoutBinding binding_messageLayout = MessageLayoutBinding.bind(messageLayout);

      id = R.id.swipe_refreshlayout;
      SwipeRefreshLayout swipeRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshlayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ActivityDataListBinding((FrameLayout) rootView, contentProgress,
          dataListRecyclerview, binding_messageLayout, swipeRefreshlayout);
    }
    // For example, if data_list_recyclerview is absent, id still holds that id and the
    // NullPointerException message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

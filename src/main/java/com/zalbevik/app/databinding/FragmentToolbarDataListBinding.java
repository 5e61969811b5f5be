/*
 * Gives a list screen with a centred toolbar typed access to its progress bar, list, refresh
 * layout and message area. The inflate overloads inflate R.layout.fragment_toolbar_data_list and
 * pass the root to bind. bind casts the root to CoordinatorLayout, looks up each child by id, and
 * wraps the message view in MessageLayoutBinding and the toolbar view in ToolbarCenterBinding. An
 * instance exists only when every lookup succeeds.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class FragmentToolbarDataListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the private root, filled by the cast in bind rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout backView;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final RecyclerView dataListRecyclerview;

  @NonNull
  public final MessageLayoutBinding messageLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshlayout;

  /**
   * Unlike the white-toolbar bindings, this wraps the toolbar view in a ToolbarCenterBinding.
   */
  @NonNull
  public final ToolbarCenterBinding toolBar;

  private FragmentToolbarDataListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout backView, @NonNull ProgressBar contentProgress,
      @NonNull RecyclerView dataListRecyclerview, @NonNull MessageLayoutBinding messageLayout,
      @NonNull SwipeRefreshLayout swipeRefreshlayout, @NonNull ToolbarCenterBinding toolBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentProgress = contentProgress;
    this.dataListRecyclerview = dataListRecyclerview;
    this.messageLayout = messageLayout;
    this.swipeRefreshlayout = swipeRefreshlayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolbarDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so inflate returns this layout's root; addView attaches it afterwards
    // when asked.
    View root = inflater.inflate(R.layout.fragment_toolbar_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarDataListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs first, so a root of another type fails with ClassCastException before any
      // child lookup.
      CoordinatorLayout backView = (CoordinatorLayout) rootView;

      // Order matters for the error: with data_list_recyclerview and tool_bar both missing, id is
      // left at R.id.data_list_recyclerview.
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
      // Bound only after the null check, so the nested bind never receives null.
      MessageLayoutBinding binding_messageLayout = MessageLayoutBinding.bind(messageLayout);

      id = R.id.swipe_refreshlayout;
      SwipeRefreshLayout swipeRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarCenterBinding binding_toolBar = ToolbarCenterBinding.bind(toolBar);

      // rootView fills both the root and backView, so both fields share one CoordinatorLayout.
      return new FragmentToolbarDataListBinding((CoordinatorLayout) rootView, backView,
          contentProgress, dataListRecyclerview, binding_messageLayout, swipeRefreshlayout,
          binding_toolBar);
    }
    // Only reached through a break; getResourceName turns the id of the failed lookup into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

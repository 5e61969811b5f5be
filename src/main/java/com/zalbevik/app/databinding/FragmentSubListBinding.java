/*
 * Gives the sub-list screen typed access to its allButton, progress bar, list, refresh layout,
 * message area and toolbar. The inflate overloads inflate R.layout.fragment_sub_list and pass the
 * root to bind. bind checks all_button first, then casts the root to CoordinatorLayout, then looks
 * up the rest. It wraps the message and toolbar views in MessageLayoutBinding and
 * ToolbarWhiteBinding and builds an instance only when nothing is missing.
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

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class FragmentSubListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton allButton;

  /**
   * Not found by id: bind fills it by casting the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout backView;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final RecyclerView dataListRecyclerview;

  /**
   * A nested binding over the message view; its children are reached through
   * MessageLayoutBinding's fields.
   */
  @NonNull
  public final MessageLayoutBinding messageLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshlayout;

  @NonNull
  public final ToolbarWhiteBinding toolBar;

  private FragmentSubListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton allButton, @NonNull CoordinatorLayout backView,
      @NonNull ProgressBar contentProgress, @NonNull RecyclerView dataListRecyclerview,
      @NonNull MessageLayoutBinding messageLayout,
      @NonNull SwipeRefreshLayout swipeRefreshlayout, @NonNull ToolbarWhiteBinding toolBar) {
    this.rootView = rootView;
    this.allButton = allButton;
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
  public static FragmentSubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off so the returned view is this layout's root for bind; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // all_button is checked before the root cast, so if it is missing the NullPointerException
      // is raised even when the root has the wrong type.
      id = R.id.all_button;
      MaterialButton allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      // When all_button exists but the root is not a CoordinatorLayout, this cast throws
      // ClassCastException before any later lookup.
      CoordinatorLayout backView = (CoordinatorLayout) rootView;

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
      // Follows the null check, so MessageLayoutBinding.bind never receives null.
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
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      // rootView is passed as both the root and backView, so the two fields hold one object.
      return new FragmentSubListBinding((CoordinatorLayout) rootView, allButton, backView,
          contentProgress, dataListRecyclerview, binding_messageLayout, swipeRefreshlayout,
          binding_toolBar);
    }
    // Reached only by a break; id still holds the failed lookup, and getResourceName turns it into
    // a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cart screen layout R.layout.fragment_cart to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id, wraps the included
 * message, order-summary and toolbar sub-layouts in their own binding objects, and passes
 * everything to the private constructor, so callers get an instance only through inflate or bind.
 * A missing child stops bind with a NullPointerException that names the id.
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

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same CoordinatorLayout object as rootView, because bind casts the root instead of looking it
   * up.
   */
  @NonNull
  public final CoordinatorLayout backView;

  @NonNull
  public final RecyclerView cartItemsRecyclerview;

  @NonNull
  public final ProgressBar contentProgress;

  /**
   * A nested binding object, not a View; the message sub-layout's views are reached through it.
   */
  @NonNull
  public final MessageLayoutBinding messageLayout;

  @NonNull
  public final MakeOrderLayoutBinding summaryView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshlayout;

  @NonNull
  public final ToolbarCenterBinding toolBar;

  private FragmentCartBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout backView,
      @NonNull RecyclerView cartItemsRecyclerview, @NonNull ProgressBar contentProgress,
      @NonNull MessageLayoutBinding messageLayout, @NonNull MakeOrderLayoutBinding summaryView,
      @NonNull SwipeRefreshLayout swipeRefreshlayout, @NonNull ToolbarCenterBinding toolBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.cartItemsRecyclerview = cartItemsRecyclerview;
    this.contentProgress = contentProgress;
    this.messageLayout = messageLayout;
    this.summaryView = summaryView;
    this.swipeRefreshlayout = swipeRefreshlayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind casts; with true, LayoutInflater would return parent instead. parent is still passed so
    // the root gets layout params from it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that came back null.
    // For example, if content_progress and tool_bar are both absent, the block exits at
    // content_progress, the message names that id, and tool_bar is never checked.
    int id;
    missingId: {
      // The root is cast, not looked up, so a layout whose root is not a CoordinatorLayout fails
      // here with ClassCastException before any id check.
      CoordinatorLayout backView = (CoordinatorLayout) rootView;

      id = R.id.cart_items_recyclerview;
      RecyclerView cartItemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsRecyclerview == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.message_layout;
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null.
      MessageLayoutBinding binding_messageLayout = MessageLayoutBinding.bind(messageLayout);

      id = R.id.summary_view;
      View summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }
      MakeOrderLayoutBinding binding_summaryView = MakeOrderLayoutBinding.bind(summaryView);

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

      // Reached only when all six lookups succeed; the root is passed both as rootView and as
      // backView.
      return new FragmentCartBinding((CoordinatorLayout) rootView, backView, cartItemsRecyclerview,
          contentProgress, binding_messageLayout, binding_summaryView, swipeRefreshlayout,
          binding_toolBar);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

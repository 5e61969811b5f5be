/*
 * Gives the cart screen typed access to its views. inflate builds activity_cart and passes its
 * root to bind. bind takes the root itself as backView, then looks up the item list, progress bar,
 * swipe-refresh container and two included layouts by id. Each include is handed to its own
 * binding class. The result is a binding whose fields are all set; otherwise bind throws
 * NullPointerException naming the first id it could not find.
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

/**
 * Binds activity_cart, the same shape as fragment_cart without its toolbar binding. backView is
 * the root itself; message_layout and summary_view are includes with their own bindings.
 */
public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, so backView and getRoot() can be used interchangeably.
   */
  @NonNull
  public final CoordinatorLayout backView;

  @NonNull
  public final RecyclerView cartItemsRecyclerview;

  @NonNull
  public final ProgressBar contentProgress;

  /**
   * A nested binding for the included message panel, not a plain view.
   */
  @NonNull
  public final MessageLayoutBinding messageLayout;

  /**
   * A nested binding for the included order summary. Its inner views are reached through its
   * fields.
   */
  @NonNull
  public final MakeOrderLayoutBinding summaryView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshlayout;

  private ActivityCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout backView, @NonNull RecyclerView cartItemsRecyclerview,
      @NonNull ProgressBar contentProgress, @NonNull MessageLayoutBinding messageLayout,
      @NonNull MakeOrderLayoutBinding summaryView, @NonNull SwipeRefreshLayout swipeRefreshlayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.cartItemsRecyclerview = cartItemsRecyclerview;
    this.contentProgress = contentProgress;
    this.messageLayout = messageLayout;
    this.summaryView = summaryView;
    this.swipeRefreshlayout = swipeRefreshlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a parent only supplies layout params until addView
    // below attaches it.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so the exception names the first missing view.
    int id;
    // Each missing view breaks out of this block to the throw. Only a full set of views reaches
    // the constructor.
    missingId: {
      // backView is the root, cast rather than looked up; getRoot() returns the same object.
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
      // Called only once the include is known to exist, so it never receives null.
      MessageLayoutBinding binding_messageLayout = MessageLayoutBinding.bind(messageLayout);

      id = R.id.summary_view;
      // The include's id sits on the included layout's root, so this lookup returns that root.
      View summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }
      // The summary include is bound the same way as the message panel, by its own binding class.
      MakeOrderLayoutBinding binding_summaryView = MakeOrderLayoutBinding.bind(summaryView);

      id = R.id.swipe_refreshlayout;
      SwipeRefreshLayout swipeRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshlayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as backView.
      return new ActivityCartBinding((CoordinatorLayout) rootView, backView, cartItemsRecyclerview,
          contentProgress, binding_messageLayout, binding_summaryView, swipeRefreshlayout);
    }
    // id still holds the failed lookup, and getResourceName gives its name from the layout for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

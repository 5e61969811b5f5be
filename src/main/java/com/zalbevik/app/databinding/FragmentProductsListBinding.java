/*
 * Gives the products list screen typed access to its toolbar, sort button, product count text,
 * refresh layout, list, shimmer container, progress bar and message area. The inflate overloads
 * inflate R.layout.fragment_products_list and pass its root to bind. bind casts that root to
 * CoordinatorLayout, looks up every other view by id, and wraps the message and toolbar views in
 * MessageLayoutBinding and ToolbarWhiteBinding. No instance exists unless every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class FragmentProductsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the private root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout backView;

  @NonNull
  public final ProgressBar contentProgress;

  /**
   * A nested binding over the message view, so its children are reached through
   * MessageLayoutBinding's fields rather than looked up again.
   */
  @NonNull
  public final MessageLayoutBinding messageLayout;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final RecyclerView productsRecyclerview;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final MaterialButton sortButton;

  @NonNull
  public final SwipeRefreshLayout swhipeRefreshLayout;

  @NonNull
  public final TextView textView6;

  /**
   * Also a nested binding, wrapping the toolbar view found under R.id.tool_bar.
   */
  @NonNull
  public final ToolbarWhiteBinding toolBar;

  private FragmentProductsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout backView, @NonNull ProgressBar contentProgress,
      @NonNull MessageLayoutBinding messageLayout, @NonNull TextView productCountTv,
      @NonNull RecyclerView productsRecyclerview, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull MaterialButton sortButton, @NonNull SwipeRefreshLayout swhipeRefreshLayout,
      @NonNull TextView textView6, @NonNull ToolbarWhiteBinding toolBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentProgress = contentProgress;
    this.messageLayout = messageLayout;
    this.productCountTv = productCountTv;
    this.productsRecyclerview = productsRecyclerview;
    this.shimmerContainer = shimmerContainer;
    this.sortButton = sortButton;
    this.swhipeRefreshLayout = swhipeRefreshLayout;
    this.textView6 = textView6;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here so the returned view is this layout's root; when asked, it is
    // added to the parent by addView instead, and bind still receives the root.
    View root = inflater.inflate(R.layout.fragment_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // child is looked up.
      CoordinatorLayout backView = (CoordinatorLayout) rootView;

      // Children are checked in this order with id updated before each, so with message_layout and
      // textView6 both missing the exception names message_layout.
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
      // Bound only after the null check, so MessageLayoutBinding.bind never receives null.
      MessageLayoutBinding binding_messageLayout = MessageLayoutBinding.bind(messageLayout);

      id = R.id.product_count_tv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.products_recyclerview;
      RecyclerView productsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerview == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.sort_button;
      MaterialButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.swhipe_refresh_layout;
      SwipeRefreshLayout swhipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swhipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      // rootView is passed both as the root and as backView, so the two fields share one
      // CoordinatorLayout.
      return new FragmentProductsListBinding((CoordinatorLayout) rootView, backView,
          contentProgress, binding_messageLayout, productCountTv, productsRecyclerview,
          shimmerContainer, sortButton, swhipeRefreshLayout, textView6, binding_toolBar);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

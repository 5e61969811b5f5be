/*
 * Binds R.layout.fragment_data_list, a CoordinatorLayout screen with a progress bar, a
 * RecyclerView, a SearchView, a SwipeRefreshLayout and an included message sub-layout. inflate
 * builds the tree and hands its root to bind. bind checks each child id in turn, wraps the message
 * view in MessageLayoutBinding and passes everything to the private constructor. The fields are
 * final and set once. A missing child makes bind throw a NullPointerException carrying the missing
 * id's resource name.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class FragmentDataListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same CoordinatorLayout object as rootView; bind uses the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout backView;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final RecyclerView dataListRecyclerview;

  /**
   * A nested binding, not a View; the message sub-layout's children are reached through it.
   */
  @NonNull
  public final MessageLayoutBinding messageLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshlayout;

  private FragmentDataListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout backView, @NonNull ProgressBar contentProgress,
      @NonNull RecyclerView dataListRecyclerview, @NonNull MessageLayoutBinding messageLayout,
      @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipeRefreshlayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentProgress = contentProgress;
    this.dataListRecyclerview = dataListRecyclerview;
    this.messageLayout = messageLayout;
    this.searchView = searchView;
    this.swipeRefreshlayout = swipeRefreshlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's root rather than parent; with attachToParent
    // true, the root is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataListBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress. If search_view is absent but the three ids before it
    // resolve, the break leaves id at R.id.search_view and swipe_refreshlayout is not checked.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // missing-id error.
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
      MessageLayoutBinding binding_messageLayout = MessageLayoutBinding.bind(messageLayout);

      id = R.id.search_view;
      // The result is assigned to the androidx.appcompat SearchView type, so a view of a different
      // class at search_view fails this assignment with ClassCastException, not with the
      // missing-id error.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refreshlayout;
      SwipeRefreshLayout swipeRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshlayout == null) {
        break missingId;
      }

      return new FragmentDataListBinding((CoordinatorLayout) rootView, backView, contentProgress,
          dataListRecyclerview, binding_messageLayout, searchView, swipeRefreshlayout);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home screen layout R.layout.fragment_home to typed fields: an app bar with a
 * MaterialToolbar, language and location buttons, a shimmer container, a progress bar, a
 * swipe-refresh layout, a RecyclerView and an included message sub-layout. inflate builds the tree
 * and passes its root to bind. bind resolves each required child by id in a fixed order, wraps the
 * message view in MessageLayoutBinding and calls the private constructor. Every field is final and
 * set once, and a missing child ends bind with a NullPointerException naming the id.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  /**
   * Same CoordinatorLayout object as rootView, taken by casting the root rather than by id.
   */
  @NonNull
  public final CoordinatorLayout backView;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final RecyclerView homeItemsRecyclerview;

  @NonNull
  public final MaterialButton languageButton;

  @NonNull
  public final MaterialButton locationButton;

  /**
   * A nested binding, not a View; the message sub-layout's views are reached through it.
   */
  @NonNull
  public final MessageLayoutBinding messageLayout;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the view at shimmer_container must be of
   * that class or bind fails on the cast.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshlayout;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final LinearLayout topButtons;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull CoordinatorLayout backView,
      @NonNull ProgressBar contentProgress, @NonNull RecyclerView homeItemsRecyclerview,
      @NonNull MaterialButton languageButton, @NonNull MaterialButton locationButton,
      @NonNull MessageLayoutBinding messageLayout, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull SwipeRefreshLayout swipeRefreshlayout, @NonNull MaterialToolbar toolBar,
      @NonNull LinearLayout topButtons) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.backView = backView;
    this.contentProgress = contentProgress;
    this.homeItemsRecyclerview = homeItemsRecyclerview;
    this.languageButton = languageButton;
    this.locationButton = locationButton;
    this.messageLayout = messageLayout;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefreshlayout = swipeRefreshlayout;
    this.toolBar = toolBar;
    this.topButtons = topButtons;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's root and not parent; with attachToParent
    // true, the root is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress and appbarlayout is checked first. If appbarlayout and
    // language_button are both missing, the block exits at the first null, so the error names
    // appbarlayout.
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      // The root cast happens only after the first lookup, so a missing appbarlayout is reported
      // before a wrong root type would fail here with ClassCastException.
      CoordinatorLayout backView = (CoordinatorLayout) rootView;

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.home_items_recyclerview;
      RecyclerView homeItemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeItemsRecyclerview == null) {
        break missingId;
      }

      id = R.id.language_button;
      // The found view is cast to MaterialButton on assignment, so a view of another class at
      // language_button fails with ClassCastException rather than with the missing-id error.
      MaterialButton languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.location_button;
      MaterialButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.message_layout;
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      // Wrapped only after its null check, so the nested bind never receives null.
      MessageLayoutBinding binding_messageLayout = MessageLayoutBinding.bind(messageLayout);

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refreshlayout;
      SwipeRefreshLayout swipeRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Unlike the other fragments, tool_bar here is a MaterialToolbar itself rather than an
      // included toolbar layout.
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_buttons;
      LinearLayout topButtons = ViewBindings.findChildViewById(rootView, id);
      if (topButtons == null) {
        break missingId;
      }

      // Reached only when all ten id lookups succeed; the root is passed both as rootView and as
      // backView.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appbarlayout, backView,
          contentProgress, homeItemsRecyclerview, languageButton, locationButton, binding_messageLayout,
          shimmerContainer, swipeRefreshlayout, toolBar, topButtons);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

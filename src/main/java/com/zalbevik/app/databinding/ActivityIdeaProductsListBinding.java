/*
 * Binds the views of the activity_idea_products_list layout to typed final fields, so callers
 * reach them without doing their own lookups. inflate builds the view tree and hands its root to
 * bind. bind finds each required child by ID and wraps the included tool bar in a
 * ToolbarWhiteBinding. It then either returns a fully filled instance or throws an exception
 * naming the first ID it could not find. The root CoordinatorLayout is held twice, as rootView and
 * as backView.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ActivityIdeaProductsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout backView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final RecyclerView ideasRecyclerview;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the nested binding built from the view under R.id.tool_bar, not that raw View itself.
   */
  @NonNull
  public final ToolbarWhiteBinding toolBar;

  private ActivityIdeaProductsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout backView, @NonNull TextView descriptionTv,
      @NonNull RecyclerView ideasRecyclerview, @NonNull NestedScrollView nestedscrollview,
      @NonNull TextView titleTv, @NonNull ToolbarWhiteBinding toolBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.descriptionTv = descriptionTv;
    this.ideasRecyclerview = ideasRecyclerview;
    this.nestedscrollview = nestedscrollview;
    this.titleTv = titleTv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdeaProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdeaProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater uses parent only for layout params. The view
    // is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_idea_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdeaProductsListBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break out of missingId it names the view that was
    // not found.
    int id;
    missingId: {
      // backView is the root itself, taken by cast rather than by lookup. bind throws
      // ClassCastException here if the root is not a CoordinatorLayout.
      CoordinatorLayout backView = (CoordinatorLayout) rootView;

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.ideas_recyclerview;
      RecyclerView ideasRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ideasRecyclerview == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool bar is wrapped only after its null check, so ToolbarWhiteBinding.bind always
      // receives a found view.
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      return new ActivityIdeaProductsListBinding((CoordinatorLayout) rootView, backView,
          descriptionTv, ideasRecyclerview, nestedscrollview, titleTv, binding_toolBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/title_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

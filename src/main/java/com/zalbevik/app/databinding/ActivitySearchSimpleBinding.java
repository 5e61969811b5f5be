/*
 * Gives the simple search screen typed access to its back button, search field and content area.
 * inflate builds activity_search_simple and passes the root to bind. bind looks the three ids up
 * in order and, if any is missing, throws NullPointerException naming it, so a returned binding
 * has every field set.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

/**
 * Binds activity_search_simple: a back button and a search field above a content area that
 * closes the screen when tapped. All three are required.
 */
public final class ActivitySearchSimpleBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as plain View, so any view class under content_view satisfies the lookup.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final SearchView searchView;

  private ActivitySearchSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull View contentView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentView = contentView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and the parent only provides layout params. addView below
    // attaches if asked.
    View root = inflater.inflate(R.layout.activity_search_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSimpleBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so the exception names the first missing view.
    int id;
    // A break jumps past the return to the throw, so a partial binding is never built.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.search_view;
      // This is the AndroidX SearchView, so the layout must declare that class under search_view.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ActivitySearchSimpleBinding((LinearLayout) rootView, backButton, contentView,
          searchView);
    }
    // getResourceName gives the layout name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

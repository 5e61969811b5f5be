/*
 * Gives the search screen typed access to its search field, history label and history list.
 * inflate builds activity_search and passes the root to bind. bind looks the three ids up in order
 * and throws NullPointerException naming the first one missing, so a returned binding always has
 * all three views.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

/**
 * Binds activity_search: the search field, the history label and the history list. All three are
 * required.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView historyLabelTv;

  @NonNull
  public final RecyclerView searchHistoryRecyclerview;

  @NonNull
  public final SearchView searchview;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView historyLabelTv, @NonNull RecyclerView searchHistoryRecyclerview,
      @NonNull SearchView searchview) {
    this.rootView = rootView;
    this.historyLabelTv = historyLabelTv;
    this.searchHistoryRecyclerview = searchHistoryRecyclerview;
    this.searchview = searchview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and addView below does it only when asked.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so the exception names the first missing view.
    int id;
    // A null lookup breaks to the throw after this block, so the constructor runs only with all
    // three views found.
    missingId: {
      id = R.id.history_label_tv;
      TextView historyLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (historyLabelTv == null) {
        break missingId;
      }

      id = R.id.search_history_recyclerview;
      RecyclerView searchHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.searchview;
      // This is the AndroidX SearchView, so the layout must declare that class under this id.
      SearchView searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      // The cast follows the three successful lookups, so a missing child is reported before a
      // wrong root type.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, historyLabelTv,
          searchHistoryRecyclerview, searchview);
    }
    // getResourceName turns the id of the failed lookup into its layout name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

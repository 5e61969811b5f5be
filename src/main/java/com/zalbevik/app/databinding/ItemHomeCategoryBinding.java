/*
 * Holds the views of a ConstraintLayout-rooted layout with a RecyclerView, a MaterialButton and a
 * TextView. Either inflate overload inflates the layout and hands the root to bind, which resolves
 * the three children by id one after another. A complete set yields the holder; the first gap
 * aborts with a NullPointerException carrying that id's resource name.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class ItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final MaterialButton showAllButton;

  @NonNull
  public final TextView textView;

  private ItemHomeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dataRecyclerview, @NonNull MaterialButton showAllButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.dataRecyclerview = dataRecyclerview;
    this.showAllButton = showAllButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The check order is data_recyclerview, show_all_button, textView; with the first two both
      // missing, only data_recyclerview is reported.
      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.show_all_button;
      MaterialButton showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups succeed, so a wrongly typed root
      // surfaces here as ClassCastException.
      return new ItemHomeCategoryBinding((ConstraintLayout) rootView, dataRecyclerview,
          showAllButton, textView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

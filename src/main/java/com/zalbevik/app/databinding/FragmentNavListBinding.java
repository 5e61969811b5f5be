/*
 * Binds R.layout.fragment_nav_list, a ConstraintLayout that holds a categories RecyclerView and
 * two TextViews. inflate builds the tree and passes the root to bind, which finds each child by id
 * in turn and hands them to the private constructor. No field is the root itself and there is no
 * nested binding. A missing child makes bind throw a NullPointerException naming the id.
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

import com.zalbevik.app.R;

public final class FragmentNavListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerview;

  @NonNull
  public final TextView categoriesTv;

  @NonNull
  public final TextView titleTv;

  private FragmentNavListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesRecyclerview, @NonNull TextView categoriesTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.categoriesRecyclerview = categoriesRecyclerview;
    this.categoriesTv = categoriesTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's root rather than parent; with
    // attachToParent true, the root is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_nav_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavListBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress; if categories_tv is missing, id stays R.id.categories_tv,
    // the error names it, and title_tv is never checked.
    int id;
    missingId: {
      id = R.id.categories_recyclerview;
      RecyclerView categoriesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerview == null) {
        break missingId;
      }

      id = R.id.categories_tv;
      TextView categoriesTv = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only then.
      return new FragmentNavListBinding((ConstraintLayout) rootView, categoriesRecyclerview,
          categoriesTv, titleTv);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_category_container, whose FrameLayout root is the only view it exposes.
 * inflate builds the tree and passes the root to bind, which casts it and stores it twice, as
 * rootView and as categoryContentLayout.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalbevik.app.R;

public final class FragmentCategoryContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout categoryContentLayout;

  private FragmentCategoryContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout categoryContentLayout) {
    this.rootView = rootView;
    this.categoryContentLayout = categoryContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's root rather than parent; the root is added
    // to parent afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryContainerBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is where a null root is reported, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout categoryContentLayout = (FrameLayout) rootView;

    return new FragmentCategoryContainerBinding((FrameLayout) rootView, categoryContentLayout);
  }
}

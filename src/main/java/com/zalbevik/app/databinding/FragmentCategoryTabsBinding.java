/*
 * Binds R.layout.fragment_category_tabs. bind casts the LinearLayout root, finds the ViewPager2
 * and TabLayout children by id, and wraps the included toolbar in a ToolbarCenterBinding. The
 * private constructor then stores them in final fields. inflate builds the tree and ends in bind.
 * A missing child makes bind throw a NullPointerException that names the id.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalbevik.app.R;

public final class FragmentCategoryTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView, since bind uses the root itself for it.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ViewPager2 sectionsPager;

  @NonNull
  public final TabLayout sectionsTabs;

  @NonNull
  public final ToolbarCenterBinding toolBar;

  private FragmentCategoryTabsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContent, @NonNull ViewPager2 sectionsPager,
      @NonNull TabLayout sectionsTabs, @NonNull ToolbarCenterBinding toolBar) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.sectionsPager = sectionsPager;
    this.sectionsTabs = sectionsTabs;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root and not parent; when
    // attachToParent is true, the root is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_category_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryTabsBinding bind(@NonNull View rootView) {
    // The lookups run pager, then tabs, then toolbar. id keeps the last one tried, so if
    // sections_tabs is absent, the error names sections_tabs and tool_bar is never checked.
    int id;
    missingId: {
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.sections_pager;
      ViewPager2 sectionsPager = ViewBindings.findChildViewById(rootView, id);
      if (sectionsPager == null) {
        break missingId;
      }

      id = R.id.sections_tabs;
      TabLayout sectionsTabs = ViewBindings.findChildViewById(rootView, id);
      if (sectionsTabs == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Wrapped only after the null check; the toolbar's own views are reached through this nested
      // binding.
      ToolbarCenterBinding binding_toolBar = ToolbarCenterBinding.bind(toolBar);

      return new FragmentCategoryTabsBinding((LinearLayout) rootView, mainContent, sectionsPager,
          sectionsTabs, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

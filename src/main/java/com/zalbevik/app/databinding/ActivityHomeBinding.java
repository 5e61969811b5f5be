/*
 * Binds the activity_home layout, whose root is a DrawerLayout, to typed fields for a tab bar, a
 * ViewPager2, a right-hand NavigationView, a content frame and an included nav list. bind checks
 * each child by id in order and throws a NullPointerException naming the first missing one. The
 * included nav_list view is wrapped in its own FragmentNavListBinding, so this binding nests
 * another. The root is exposed twice, through getRoot and the drawerLayout field.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalbevik.app.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * drawerLayout holds the same object as rootView: bind takes it from the root by cast rather
   * than by id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TabLayout mainTablayout;

  @NonNull
  public final ViewPager2 mainViewpager;

  /**
   * Holds a nested binding, not a View; the included layout's children are reached through
   * navList's own fields.
   */
  @NonNull
  public final FragmentNavListBinding navList;

  @NonNull
  public final NavigationView navRightMenu;

  @NonNull
  public final FrameLayout navigationContent;

  /**
   * Private, so bind is the only source of instances; it passes the root twice, as rootView and as
   * drawerLayout.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull TabLayout mainTablayout, @NonNull ViewPager2 mainViewpager,
      @NonNull FragmentNavListBinding navList, @NonNull NavigationView navRightMenu,
      @NonNull FrameLayout navigationContent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.mainTablayout = mainTablayout;
    this.mainViewpager = mainViewpager;
    this.navList = navList;
    this.navRightMenu = navRightMenu;
    this.navigationContent = navigationContent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then binds the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the DrawerLayout root comes back from the inflater; when
    // attachToParent is true, addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException before a single child is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_tablayout;
      TabLayout mainTablayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTablayout == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager2 mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      // nav_list is found as a plain View because its typed fields come from the nested binding
      // made right after the null check.
      id = R.id.nav_list;
      View navList = ViewBindings.findChildViewById(rootView, id);
      if (navList == null) {
        break missingId;
      }
      // Delegates to FragmentNavListBinding.bind on the included view; any exception that call
      // throws passes straight out of this method, outside the labeled-block error path.
      FragmentNavListBinding binding_navList = FragmentNavListBinding.bind(navList);

      id = R.id.nav_right_menu;
      NavigationView navRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (navRightMenu == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      FrameLayout navigationContent = ViewBindings.findChildViewById(rootView, id);
      if (navigationContent == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, which succeeds because the same cast
      // already passed on entry.
      return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, mainTablayout,
          mainViewpager, binding_navList, navRightMenu, navigationContent);
    }
    // Names only ids searched inside the block; a failure inside the nested bind never reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

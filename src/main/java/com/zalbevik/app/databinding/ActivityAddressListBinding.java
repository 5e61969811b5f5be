/*
 * Gives the address list screen typed access to its views: an add button, the list, a progress
 * bar, a swipe-refresh container and an included message panel. inflate builds the layout and
 * hands the root to bind. bind resolves each id in order, wraps the include in its own
 * MessageLayoutBinding, and either returns a binding with every field set or throws
 * NullPointerException naming the first id it could not find.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

/**
 * Binds activity_address_list. message_layout is an included layout exposed through its own
 * binding; every other field is a direct child view.
 */
public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addAddressButton;

  @NonNull
  public final RecyclerView addressesRecyclerview;

  @NonNull
  public final ProgressBar contentProgress;

  /**
   * A nested binding rather than a view. The panel's inner views are reached through its fields,
   * and its root is the view with id message_layout.
   */
  @NonNull
  public final MessageLayoutBinding messageLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshlayout;

  private ActivityAddressListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addAddressButton, @NonNull RecyclerView addressesRecyclerview,
      @NonNull ProgressBar contentProgress, @NonNull MessageLayoutBinding messageLayout,
      @NonNull SwipeRefreshLayout swipeRefreshlayout) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addressesRecyclerview = addressesRecyclerview;
    this.contentProgress = contentProgress;
    this.messageLayout = messageLayout;
    this.swipeRefreshlayout = swipeRefreshlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and the parent only lends layout params. addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so the exception names the first missing view.
    int id;
    // Any break jumps past the return to the throw at the end of the method.
    missingId: {
      id = R.id.add_address_button;
      MaterialButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.addresses_recyclerview;
      RecyclerView addressesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerview == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      // message_layout is an include, so its inner views are bound by MessageLayoutBinding, which
      // throws on its own if one of them is missing.
      id = R.id.message_layout;
      // An include's id is set on the included layout's root, which is why this lookup finds the
      // panel under message_layout.
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so bind here always gets a real view. An exception it
      // raises leaves this method directly instead of going through the missing-id message below.
      MessageLayoutBinding binding_messageLayout = MessageLayoutBinding.bind(messageLayout);

      id = R.id.swipe_refreshlayout;
      SwipeRefreshLayout swipeRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshlayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new ActivityAddressListBinding((CoordinatorLayout) rootView, addAddressButton,
          addressesRecyclerview, contentProgress, binding_messageLayout, swipeRefreshlayout);
    }
    // By now id holds whichever lookup failed last, and getResourceName turns it into the name
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

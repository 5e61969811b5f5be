/*
 * Wraps the views of the item_option_only layout, whose root is a ConstraintLayout, so callers
 * reach a close button, an icon and two text views through typed fields instead of repeated id
 * lookups. Either inflate overload creates the layout and hands its root to bind, which finds each
 * child and calls the private constructor. bind can also be called on its own with a view that was
 * already inflated. All fields are final and set once, so an instance keeps the views it was bound
 * to.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class ItemOptionOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton optionCloseButton;

  @NonNull
  public final ImageView optionIconIv;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final TextView optionValueTv;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout optionView;

  private ItemOptionOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton optionCloseButton, @NonNull ImageView optionIconIv,
      @NonNull TextView optionTv, @NonNull TextView optionValueTv,
      @NonNull ConstraintLayout optionView) {
    this.rootView = rootView;
    this.optionCloseButton = optionCloseButton;
    this.optionIconIv = optionIconIv;
    this.optionTv = optionTv;
    this.optionValueTv = optionValueTv;
    this.optionView = optionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout attributes,
    // while false makes inflate return the item root itself rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_option_only, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionOnlyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.option_close_button;
      MaterialButton optionCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (optionCloseButton == null) {
        break missingId;
      }

      id = R.id.option_icon_iv;
      ImageView optionIconIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIconIv == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.option_value_tv;
      TextView optionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (optionValueTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of a missing-id message.
      ConstraintLayout optionView = (ConstraintLayout) rootView;

      return new ItemOptionOnlyBinding((ConstraintLayout) rootView, optionCloseButton,
          optionIconIv, optionTv, optionValueTv, optionView);
    }
    // Reached only through a break, so id still holds the lookup that failed; if the icon is
    // absent, the name is in the form "com.zalbevik.app:id/option_icon_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

/**
 * Binds the option-value chip layout item_product_option_value to its MaterialCardView root, a
 * name TextView and an ImageView. inflate builds the tree and delegates to bind, which casts the
 * root and looks up both children by id before calling the private constructor. A missing child
 * throws a NullPointerException naming its id, and a root that is not a MaterialCardView fails the
 * cast.
 */
public final class ItemProductOptionValueBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView backView;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ImageView optionIv;

  /**
   * Private; instances exist only after bind has found both children.
   */
  private ItemProductOptionValueBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView backView, @NonNull TextView itemNameTv,
      @NonNull ImageView optionIv) {
    this.rootView = rootView;
    this.backView = backView;
    this.itemNameTv = itemNameTv;
    this.optionIv = optionIv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOptionValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the call returns the card, not the parent; parent is added to only when
   * attachToParent is true, and must then be non-null.
   */
  @NonNull
  public static ItemProductOptionValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_option_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOptionValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong class raises ClassCastException
      // even when a child id is also missing; id is not yet assigned here, which compiles only
      // because no break can happen before the first lookup.
      MaterialCardView backView = (MaterialCardView) rootView;

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.option_iv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      return new ItemProductOptionValueBinding((MaterialCardView) rootView, backView, itemNameTv,
          optionIv);
    }
    // id holds the last attempted lookup, either item_name_tv or option_iv, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

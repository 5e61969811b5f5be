package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

/**
 * Binds the option-group layout item_product_option to its LinearLayout root, a name TextView and
 * a RecyclerView for the option values. inflate builds the tree and calls bind, which finds both
 * children by id before calling the private constructor. A missing id throws a
 * NullPointerException naming it, and a root that is not a LinearLayout fails the cast.
 */
public final class ItemProductOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final RecyclerView optionValuesRecyclerview;

  /**
   * Private; bind is the only caller and has already checked both children for null.
   */
  private ItemProductOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView itemNameTv,
      @NonNull RecyclerView optionValuesRecyclerview) {
    this.rootView = rootView;
    this.itemNameTv = itemNameTv;
    this.optionValuesRecyclerview = optionValuesRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for LayoutParams and inflates unattached, so bind receives the layout root;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOptionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error below names the first view that was not found.
    int id;
    missingId: {
      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.option_values_recyclerview;
      RecyclerView optionValuesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (optionValuesRecyclerview == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported before a
      // wrong root type can raise ClassCastException.
      return new ItemProductOptionBinding((LinearLayout) rootView, itemNameTv,
          optionValuesRecyclerview);
    }
    // Example: with option_values_recyclerview absent, id still equals
    // R.id.option_values_recyclerview and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

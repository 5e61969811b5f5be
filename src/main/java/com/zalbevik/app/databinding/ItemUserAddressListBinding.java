/*
 * Binds the item_user_address_list layout, a MaterialCardView holding four TextViews and two
 * MaterialButtons, to public final fields. inflate creates the tree and hands it to bind. bind
 * resolves six children by id, in alphabetical order of their ids, and throws naming the first
 * missing one, so a returned binding never contains a null view. Fields are set once in the
 * private constructor, and the binding holds no other state.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

public final class ItemUserAddressListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressNameTv;

  /**
   * deleteButton and editButton share the MaterialButton type, so only their ids tell them apart
   * in bind.
   */
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final TextView fullAddressTv;

  @NonNull
  public final TextView fullNameTv;

  @NonNull
  public final TextView phoneNumberTv;

  private ItemUserAddressListBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView addressNameTv, @NonNull MaterialButton deleteButton,
      @NonNull MaterialButton editButton, @NonNull TextView fullAddressTv,
      @NonNull TextView fullNameTv, @NonNull TextView phoneNumberTv) {
    this.rootView = rootView;
    this.addressNameTv = addressNameTv;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.fullAddressTv = fullAddressTv;
    this.fullNameTv = fullNameTv;
    this.phoneNumberTv = phoneNumberTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card root; every other field was found as a descendant of it.
    return rootView;
  }

  @NonNull
  public static ItemUserAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, shapes the layout parameters. Attaching is done only by the addView below,
    // so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_user_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAddressListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in id order. If edit_button and phone_number_tv are both absent, the block
    // exits at edit_button with id set to it, and phone_number_tv is never checked.
    missingId: {
      id = R.id.address_name_tv;
      TextView addressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTv == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.full_address_tv;
      TextView fullAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressTv == null) {
        break missingId;
      }

      id = R.id.full_name_tv;
      TextView fullNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTv == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      return new ItemUserAddressListBinding((MaterialCardView) rootView, addressNameTv, deleteButton,
          editButton, fullAddressTv, fullNameTv, phoneNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

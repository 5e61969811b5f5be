/*
 * Binds the item_user_address_simple layout, a MaterialCardView root with four TextViews, an edit
 * MaterialButton and an ImageView, to public final fields. inflate creates the tree and calls
 * bind. bind looks up six children by id, fills cardView from the root itself, and throws naming
 * the first absent id. A returned binding therefore has all seven public view fields non-null,
 * with cardView and getRoot() referring to one object.
 */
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

public final class ItemUserAddressSimpleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressNameTv;

  /**
   * Same instance as the root: bind assigns the cast root view here, so changes made through
   * cardView show on getRoot() too.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final TextView fullAddressTv;

  @NonNull
  public final TextView fullNameTv;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final ImageView selectedIv;

  private ItemUserAddressSimpleBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView addressNameTv, @NonNull MaterialCardView cardView,
      @NonNull MaterialButton editButton, @NonNull TextView fullAddressTv,
      @NonNull TextView fullNameTv, @NonNull TextView phoneNumberTv, @NonNull ImageView selectedIv) {
    this.rootView = rootView;
    this.addressNameTv = addressNameTv;
    this.cardView = cardView;
    this.editButton = editButton;
    this.fullAddressTv = fullAddressTv;
    this.fullNameTv = fullNameTv;
    this.phoneNumberTv = phoneNumberTv;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAddressSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAddressSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag check below, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.item_user_address_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAddressSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.address_name_tv;
      TextView addressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTv == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, and id is not changed. If the root is not a
      // MaterialCardView, this cast throws ClassCastException, unless address_name_tv was already
      // missing and the block had exited.
      MaterialCardView cardView = (MaterialCardView) rootView;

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

      // Last lookup; reaching the constructor means all six ids resolved.
      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      return new ItemUserAddressSimpleBinding((MaterialCardView) rootView, addressNameTv, cardView,
          editButton, fullAddressTv, fullNameTv, phoneNumberTv, selectedIv);
    }
    // id holds the id of the failed lookup, such as full_name_tv if that is the first absent one.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

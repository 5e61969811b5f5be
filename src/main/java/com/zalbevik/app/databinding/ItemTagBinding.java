/*
 * Binds the item_tag layout, a MaterialCardView root containing a divider View, an ImageView, a
 * name TextView and a ProgressBar, to public final fields. inflate produces the view tree and
 * passes it to bind. bind resolves the four children in declaration order and either returns a
 * fully populated binding or throws, naming the first id it could not find. The instance holds no
 * other state and exposes the card through getRoot.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalbevik.app.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ProgressBar itemProgressbar;

  private ItemTagBinding(@NonNull MaterialCardView rootView, @NonNull View dividerView,
      @NonNull ImageView itemIv, @NonNull TextView itemNameTv,
      @NonNull ProgressBar itemProgressbar) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.itemIv = itemIv;
    this.itemNameTv = itemNameTv;
    this.itemProgressbar = itemProgressbar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same card instance that bind received.
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout parameters come from parent when one is supplied; attaching waits for the flag check
    // below.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are four lookups in a fixed order. If item_iv and item_progressbar are both absent,
    // the break happens at item_iv, so only item_iv appears in the message.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_progressbar;
      ProgressBar itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      return new ItemTagBinding((MaterialCardView) rootView, dividerView, itemIv, itemNameTv,
          itemProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of a LinearLayout-rooted layout with two TextViews and an embedded product
 * layout, which is exposed as its own ItemProductBinding; backView is the root itself under a
 * second name. inflate builds the tree and passes it to bind. bind casts the root, then finds the
 * children by id in order, binding the product view before looking up the title.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ItemIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ItemProductBinding productLayout;

  @NonNull
  public final TextView titleTv;

  private ItemIdeaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull TextView descriptionTv, @NonNull ItemProductBinding productLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backView = backView;
    this.descriptionTv = descriptionTv;
    this.productLayout = productLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root; attaching below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdeaBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked.
      LinearLayout backView = (LinearLayout) rootView;

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.product_layout;
      // Found as a plain View because it is handed whole to ItemProductBinding.bind rather than
      // stored directly.
      View productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }
      // Runs before title_tv is looked up, so anything this call throws comes before a missing
      // title_tv would be reported.
      ItemProductBinding binding_productLayout = ItemProductBinding.bind(productLayout);

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemIdeaBinding((LinearLayout) rootView, backView, descriptionTv,
          binding_productLayout, titleTv);
    }
    // id names the lookup that returned null; a failure inside the nested bind does not reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_additional_datat ConstraintLayout in an object with typed references to its three
 * text views, its guideline and its inner LinearLayout. inflate creates the layout and delegates
 * to bind. bind casts the root, then looks up each required child by ID in a fixed order. The
 * first child that is missing ends the search with a NullPointerException naming that ID;
 * otherwise it builds the binding from all the found views.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ItemAdditionalDatatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final TextView descriptionTv;

  /**
   * The Guideline is still a View found by ID, so the layout must keep it under the guideline ID
   * or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  private ItemAdditionalDatatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backView, @NonNull TextView descriptionTv,
      @NonNull Guideline guideline, @NonNull LinearLayout linearLayout, @NonNull TextView priceTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backView = backView;
    this.descriptionTv = descriptionTv;
    this.guideline = guideline;
    this.linearLayout = linearLayout;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalDatatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalDatatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root only when attachToParent is true; that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_additional_datat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalDatatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any child lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException before any missing child could be reported.
      ConstraintLayout backView = (ConstraintLayout) rootView;

      // Checks run in the order description_tv, guideline, linearLayout, price_tv, title_tv. If,
      // for example, both price_tv and title_tv are missing, only price_tv is reported.
      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemAdditionalDatatBinding((ConstraintLayout) rootView, backView, descriptionTv,
          guideline, linearLayout, priceTv, titleTv);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

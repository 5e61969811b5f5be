/*
 * Wraps the price-range screen's layout so callers reach its apply and cancel buttons, min and max
 * inputs, list, guideline and toolbar through typed fields instead of repeated id lookups. Either
 * inflate overload inflates R.layout.fragment_price_range_list and hands the resulting root to
 * bind. bind resolves every child by id, wraps the toolbar view in its own ToolbarWhiteBinding,
 * and builds an instance only when all of them are found. Each final field holds the view found at
 * bind time, and getRoot returns the layout's outer ConstraintLayout.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalbevik.app.R;

public final class FragmentPriceRangeListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is how the ViewBinding interface exposes
   * the layout's outermost view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout, so this is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final RecyclerView dataListRecyclerview;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextInputEditText maxEt;

  @NonNull
  public final TextInputLayout maxInputlayout;

  @NonNull
  public final TextInputEditText minEt;

  @NonNull
  public final TextInputLayout minInputlayout;

  /**
   * Holds a nested binding over the toolbar's view rather than the view itself, so the toolbar's
   * children are reached through that binding's fields.
   */
  @NonNull
  public final ToolbarWhiteBinding toolBar;

  private FragmentPriceRangeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull ConstraintLayout backView,
      @NonNull MaterialButton cancelButton, @NonNull RecyclerView dataListRecyclerview,
      @NonNull Guideline guideline, @NonNull TextInputEditText maxEt,
      @NonNull TextInputLayout maxInputlayout, @NonNull TextInputEditText minEt,
      @NonNull TextInputLayout minInputlayout, @NonNull ToolbarWhiteBinding toolBar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backView = backView;
    this.cancelButton = cancelButton;
    this.dataListRecyclerview = dataListRecyclerview;
    this.guideline = guideline;
    this.maxEt = maxEt;
    this.maxInputlayout = maxInputlayout;
    this.minEt = minEt;
    this.minInputlayout = minInputlayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceRangeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceRangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false and done by addView below when asked, because inflating with
    // attachment on would return the parent rather than this layout's root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.fragment_price_range_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceRangeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and id is reassigned before each one, so when several views are
      // absent only the first checked is reported; with cancel_button and guideline both missing,
      // the break at cancel_button leaves id at R.id.cancel_button.
      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after
      // apply_button was found but before any later lookup.
      ConstraintLayout backView = (ConstraintLayout) rootView;

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.data_list_recyclerview;
      RecyclerView dataListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataListRecyclerview == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.max_et;
      TextInputEditText maxEt = ViewBindings.findChildViewById(rootView, id);
      if (maxEt == null) {
        break missingId;
      }

      id = R.id.max_inputlayout;
      TextInputLayout maxInputlayout = ViewBindings.findChildViewById(rootView, id);
      if (maxInputlayout == null) {
        break missingId;
      }

      id = R.id.min_et;
      TextInputEditText minEt = ViewBindings.findChildViewById(rootView, id);
      if (minEt == null) {
        break missingId;
      }

      id = R.id.min_inputlayout;
      TextInputLayout minInputlayout = ViewBindings.findChildViewById(rootView, id);
      if (minInputlayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind is never handed a null view.
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      // The root goes in twice, as rootView and as backView, so both fields refer to one object.
      return new FragmentPriceRangeListBinding((ConstraintLayout) rootView, applyButton, backView,
          cancelButton, dataListRecyclerview, guideline, maxEt, maxInputlayout, minEt,
          minInputlayout, binding_toolBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name, so a missing cancel button yields a message ending in id/cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_price_range layout. It holds apply and cancel buttons, a RecyclerView, a
 * guideline, min and max text inputs each with its TextInputLayout, and a toolbar exposed as a
 * nested ToolbarWhiteBinding. Inflation goes through bind, which resolves children in a fixed
 * order, casts the root to ConstraintLayout and wraps the toolbar view with
 * ToolbarWhiteBinding.bind before constructing. backView is the root itself rather than a child,
 * so backView and getRoot() return the same object. A missing id ends bind with a
 * NullPointerException naming the first one in lookup order.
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

public final class DialogPriceRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * Holds the root view itself, set from the cast of rootView in bind, so changes made through it
   * apply to the whole dialog root.
   */
  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final RecyclerView dataListRecyclerview;

  @NonNull
  public final Guideline guideline;

  /**
   * Each text field and its TextInputLayout are separate lookups, so the binding does not derive
   * one from the other or check that they are nested.
   */
  @NonNull
  public final TextInputEditText maxEt;

  @NonNull
  public final TextInputLayout maxInputlayout;

  @NonNull
  public final TextInputEditText minEt;

  @NonNull
  public final TextInputLayout minInputlayout;

  /**
   * A binding for the toolbar view rather than a plain View, so that view's own children are
   * reached through this field's members.
   */
  @NonNull
  public final ToolbarWhiteBinding toolBar;

  private DialogPriceRangeBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogPriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView attaches the root when attachToParent is true,
    // and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.dialog_price_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceRangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // apply_button is checked before the root is cast. A root lacking it therefore reports the
      // missing id even if the root is not a ConstraintLayout.
      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }
      // This is a cast of the root, not a lookup. If the root is another type, it throws
      // ClassCastException and skips the remaining checks.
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
      // Found as a plain View and then handed to ToolbarWhiteBinding.bind, so any exception from
      // that call escapes this method instead of taking the missing-id path below.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      // rootView is cast again here and is the same object already stored as backView.
      return new DialogPriceRangeBinding((ConstraintLayout) rootView, applyButton, backView,
          cancelButton, dataListRecyclerview, guideline, maxEt, maxInputlayout, minEt,
          minInputlayout, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

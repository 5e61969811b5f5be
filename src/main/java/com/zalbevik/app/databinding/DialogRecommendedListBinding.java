/*
 * Binds the dialog_recommended_list layout: close and continue buttons, a title TextView and a
 * products RecyclerView inside a ConstraintLayout root. The root also appears as backView, set
 * from the same cast, so backView and getRoot() return one object. bind checks the four children
 * by id in a set order and constructs only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class DialogRecommendedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view, so layout or listener changes made
   * here affect the dialog's root.
   */
  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final RecyclerView productsRecyclerview;

  /**
   * Private, so bind is the only way in; it passes the root twice, once as rootView and once as
   * backView.
   */
  private DialogRecommendedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backView, @NonNull MaterialButton closeBtn,
      @NonNull MaterialButton continueBtn, @NonNull TextView dialogTitleTv,
      @NonNull RecyclerView productsRecyclerview) {
    this.rootView = rootView;
    this.backView = backView;
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.dialogTitleTv = dialogTitleTv;
    this.productsRecyclerview = productsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root suitable layout params without attaching it. addView attaches only
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recommended_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendedListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any missing id can be reported.
      ConstraintLayout backView = (ConstraintLayout) rootView;

      // The lookup order is close_btn, continue_btn, dialog_title_tv, products_recyclerview. With
      // continue_btn and products_recyclerview both absent, the exception names continue_btn.
      id = R.id.close_btn;
      MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.products_recyclerview;
      RecyclerView productsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerview == null) {
        break missingId;
      }

      return new DialogRecommendedListBinding((ConstraintLayout) rootView, backView, closeBtn,
          continueBtn, dialogTitleTv, productsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

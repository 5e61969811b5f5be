/*
 * Binds R.layout.fragment_list_select, a FrameLayout that holds a title TextView, a RecyclerView
 * and a continue MaterialButton. inflate builds the tree and passes its root to bind, which finds
 * the three children by id in turn and hands them to the private constructor. No field is the root
 * itself and there is no nested binding. A missing child makes bind throw a NullPointerException
 * that carries the id's resource name.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class FragmentListSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final TextView titleTv;

  private FragmentListSelectBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull RecyclerView dataRecyclerview,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dataRecyclerview = dataRecyclerview;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's root rather than parent; with
    // attachToParent true, the root is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListSelectBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress; if data_recyclerview is missing, id is left at
    // R.id.data_recyclerview, the error names it, and title_tv is not checked.
    int id;
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups pass, so a root that is not a
      // FrameLayout surfaces as ClassCastException only then.
      return new FragmentListSelectBinding((FrameLayout) rootView, continueButton, dataRecyclerview,
          titleTv);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

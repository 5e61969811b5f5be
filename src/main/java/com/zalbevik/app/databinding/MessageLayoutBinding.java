/*
 * Holds typed references to a message layout with a ConstraintLayout root, an image, a title text
 * and a button. The inflate overloads and outside callers all go through bind, which finds the
 * three children by ID and reuses the root as messageLayout. A child that cannot be found raises a
 * NullPointerException naming its resource ID.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class MessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView messageIv;

  /**
   * Never searched for: bind assigns the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageTitleTv;

  @NonNull
  public final MaterialButton recheckButton;

  private MessageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView messageIv,
      @NonNull ConstraintLayout messageLayout, @NonNull TextView messageTitleTv,
      @NonNull MaterialButton recheckButton) {
    this.rootView = rootView;
    this.messageIv = messageIv;
    this.messageLayout = messageLayout;
    this.messageTitleTv = messageTitleTv;
    this.recheckButton = recheckButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; attaching with
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each search, so breaking out of this labeled block leaves it holding the
    // first view not found.
    missingId: {
      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      // The root is cast and reused rather than looked up, so it cannot be reported missing; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout messageLayout = (ConstraintLayout) rootView;

      id = R.id.message_title_tv;
      TextView messageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleTv == null) {
        break missingId;
      }

      id = R.id.recheck_button;
      MaterialButton recheckButton = ViewBindings.findChildViewById(rootView, id);
      if (recheckButton == null) {
        break missingId;
      }

      return new MessageLayoutBinding((ConstraintLayout) rootView, messageIv, messageLayout,
          messageTitleTv, recheckButton);
    }
    // For an absent recheck_button, the message ends in :id/recheck_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the dialog_message layout: a ConstraintLayout root with a
 * message text view, a title text view and an OK button. The inflate overloads create the view
 * tree and hand it to bind. bind checks each child by id before it builds the instance, so a held
 * binding always has every field set.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class DialogMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind itself, not one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMessageTv;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final MaterialButton okButton;

  /**
   * Called only by bind, after all three lookups have returned non-null views.
   */
  private DialogMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMessageTv, @NonNull TextView dialogTitleTv,
      @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.dialogMessageTv = dialogMessageTv;
    this.dialogTitleTv = dialogTitleTv;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params suited to that
    // parent. Attaching is then done by addView, and only when asked.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with dialog_message_tv and ok_button both
      // absent, the message names dialog_message_tv.
      id = R.id.dialog_message_tv;
      TextView dialogMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogMessageBinding((ConstraintLayout) rootView, dialogMessageTv, dialogTitleTv,
          okButton);
    }
    // Resolving the name needs the root's Resources; if the id has no resource name,
    // getResourceName throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

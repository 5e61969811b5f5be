/*
 * Binds the activity_message layout, whose root is a ConstraintLayout, to typed fields. These are
 * an accept button, a progress bar, a guideline, a Lottie animation view and two text views.
 * inflate creates the tree and gives the root to bind, which looks each child up by ID and throws
 * for the first one missing. The root itself is exposed twice: as rootView through getRoot and as
 * the public messageLayout field.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final ProgressBar contentProgress;

  /**
   * A Guideline is bound like any other view, so it must carry its ID in the layout too, or bind
   * throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView messageBodyTv;

  /**
   * Typed as LottieAnimationView, so the view under R.id.message_iv must be one. Otherwise the
   * generic lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView messageIv;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageTitleTv;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull ProgressBar contentProgress,
      @NonNull Guideline guideline, @NonNull TextView messageBodyTv,
      @NonNull LottieAnimationView messageIv, @NonNull ConstraintLayout messageLayout,
      @NonNull TextView messageTitleTv) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.contentProgress = contentProgress;
    this.guideline = guideline;
    this.messageBodyTv = messageBodyTv;
    this.messageIv = messageIv;
    this.messageLayout = messageLayout;
    this.messageTitleTv = messageTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accept_button;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.message_body_tv;
      TextView messageBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyTv == null) {
        break missingId;
      }

      id = R.id.message_iv;
      LottieAnimationView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      // messageLayout is the root cast rather than a lookup, and it leaves id unchanged. A failure
      // on the next lookup therefore still reports message_title_tv correctly.
      ConstraintLayout messageLayout = (ConstraintLayout) rootView;

      id = R.id.message_title_tv;
      TextView messageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleTv == null) {
        break missingId;
      }

      // rootView and messageLayout receive the same object, so a change made through one field is
      // seen through the other.
      return new ActivityMessageBinding((ConstraintLayout) rootView, acceptButton, contentProgress,
          guideline, messageBodyTv, messageIv, messageLayout, messageTitleTv);
    }
    // id still holds the ID of the failed lookup. With everything but message_body_tv present, for
    // example, the message ends with package:id/message_body_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the activity_enter_otp_code layout in typed, non-null fields so callers do
 * not repeat id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves the ten required children in a fixed order and builds the object only once all of them
 * are found. The first missing view stops the search with a NullPointerException that names its
 * id. Every field is final, so one binding stays tied to one view tree.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class ActivityEnterOtpCodeBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, typed as FrameLayout to match the cast bind
   * applies to the view it receives.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and filled only from a view bind has already checked against null,
   * so it can be read without a null check.
   */
  @NonNull
  public final MaterialButton btnContainer;

  @NonNull
  public final TextView changePhoneNumber;

  @NonNull
  public final ProgressBar contentProgress;

  /**
   * etOtp1 through etOtp5 are five separate edit fields, each found under its own id in bind, not
   * children collected from otpContainer.
   */
  @NonNull
  public final AppCompatEditText etOtp1;

  @NonNull
  public final AppCompatEditText etOtp2;

  @NonNull
  public final AppCompatEditText etOtp3;

  @NonNull
  public final AppCompatEditText etOtp4;

  @NonNull
  public final AppCompatEditText etOtp5;

  @NonNull
  public final LinearLayout otpContainer;

  @NonNull
  public final TextView timerText;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ActivityEnterOtpCodeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnContainer, @NonNull TextView changePhoneNumber,
      @NonNull ProgressBar contentProgress, @NonNull AppCompatEditText etOtp1,
      @NonNull AppCompatEditText etOtp2, @NonNull AppCompatEditText etOtp3,
      @NonNull AppCompatEditText etOtp4, @NonNull AppCompatEditText etOtp5,
      @NonNull LinearLayout otpContainer, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.changePhoneNumber = changePhoneNumber;
    this.contentProgress = contentProgress;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.etOtp5 = etOtp5;
    this.otpContainer = otpContainer;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterOtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the XML root's
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always with attach set to false, so the parent only supplies layout
    // params; when attaching is asked for, addView below does it before binding.
    View root = inflater.inflate(R.layout.activity_enter_otp_code, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterOtpCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the return and lands on the error code after the block, with id still
    // holding the failed lookup. For example, a layout without et_otp3 leaves id as R.id.et_otp3,
    // the message ends in id/et_otp3, and etOtp4 onward are never searched.
    missingId: {
      id = R.id.btn_container;
      MaterialButton btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.change_phone_number;
      TextView changePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumber == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.et_otp1;
      AppCompatEditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.et_otp2;
      AppCompatEditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.et_otp3;
      AppCompatEditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.et_otp4;
      AppCompatEditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.et_otp5;
      AppCompatEditText etOtp5 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp5 == null) {
        break missingId;
      }

      id = R.id.otp_container;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityEnterOtpCodeBinding((FrameLayout) rootView, btnContainer,
          changePhoneNumber, contentProgress, etOtp1, etOtp2, etOtp3, etOtp4, etOtp5, otpContainer,
          timerText);
    }
    // Reached only through a break. The local may share the label's name because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

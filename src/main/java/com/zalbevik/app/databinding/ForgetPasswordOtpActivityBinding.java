/*
 * Binds the forget_password_otp_activity_ layout. Its FrameLayout root holds a button, a
 * ProgressBar, five AppCompatEditText fields, a LinearLayout and a timer TextView. Inflation goes
 * through bind, which looks up all nine children by id in declaration order and builds the
 * instance only when every one is found. A missing child ends bind with a NullPointerException
 * carrying the resource name of the first failed id. A root of any type other than FrameLayout
 * fails at the cast, after all lookups succeed.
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

public final class ForgetPasswordOtpActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite its name, this is a MaterialButton, as the typed lookup in bind requires.
   */
  @NonNull
  public final MaterialButton btnContainer;

  @NonNull
  public final ProgressBar contentProgress;

  /**
   * The five etOtp fields and otpContainer are separate lookups. The binding does not check that
   * the edit texts sit inside that container, and it does not order them beyond their names.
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
   * Called only by bind, after all nine lookups have returned non-null views.
   */
  private ForgetPasswordOtpActivityBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnContainer, @NonNull ProgressBar contentProgress,
      @NonNull AppCompatEditText etOtp1, @NonNull AppCompatEditText etOtp2,
      @NonNull AppCompatEditText etOtp3, @NonNull AppCompatEditText etOtp4,
      @NonNull AppCompatEditText etOtp5, @NonNull LinearLayout otpContainer,
      @NonNull TextView timerText) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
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
  public static ForgetPasswordOtpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordOtpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name keeps its trailing underscore. Passing parent with attachToRoot false sets
    // layout params only, and addView below attaches when attachToParent is true, throwing
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.forget_password_otp_activity_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordOtpActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_container;
      MaterialButton btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      // The five etOtp lookups run from 1 to 5, so if et_otp3 and et_otp5 are both absent the
      // exception names et_otp3.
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

      // The FrameLayout cast runs only after every lookup passes, so a wrongly typed root throws
      // ClassCastException rather than the missing-id NullPointerException.
      return new ForgetPasswordOtpActivityBinding((FrameLayout) rootView, btnContainer,
          contentProgress, etOtp1, etOtp2, etOtp3, etOtp4, etOtp5, otpContainer, timerText);
    }
    // getResourceName turns the numeric id into a readable name such as
    // com.zalbevik.app:id/timer_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

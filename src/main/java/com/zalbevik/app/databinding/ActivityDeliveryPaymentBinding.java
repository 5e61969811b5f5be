/*
 * Holds typed references to the views of the delivery and payment layout so callers can set them
 * without their own lookups. Besides a page progress bar, a title and a main container, the fields
 * form one delivery set and seven numbered payment sets, each with a progress bar, a text view and
 * an image view. Both inflate methods build the tree from R.layout.activity_delivery_payment and
 * pass it to bind. bind looks up all twenty-eight required children in a fixed order, throwing on
 * the first absent one, and only then calls the private constructor, so a returned binding never
 * lacks a view.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbevik.app.R;

public final class ActivityDeliveryPaymentBinding implements ViewBinding {
  /**
   * The root of the inflated tree; all the other fields are found below it, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A progress bar for the page as a whole, separate from the per-item progress bars further down.
   */
  @NonNull
  public final ProgressBar contentProgress;

  /**
   * The delivery set holds just the number 1; its content text, image and progress bar share that
   * suffix, so code that updates the delivery item touches these three fields together.
   */
  @NonNull
  public final ProgressBar delivery1Progressbar;

  @NonNull
  public final TextView deliveryContent1Tv;

  @NonNull
  public final ImageView deliveryImage1Iv;

  @NonNull
  public final TextView deliveryTitleTv;

  /**
   * The container view named main_view in the layout, looked up like any other child and distinct
   * from the root.
   */
  @NonNull
  public final LinearLayout mainView;

  /**
   * The seven payment progress bars are numbered 1 to 7. Each number matches a payment content
   * text view and a payment image view with the same number, so a caller updating payment item n
   * uses all three fields with suffix n.
   */
  @NonNull
  public final ProgressBar payment1Progressbar;

  @NonNull
  public final ProgressBar payment2Progressbar;

  @NonNull
  public final ProgressBar payment3Progressbar;

  @NonNull
  public final ProgressBar payment4Progressbar;

  @NonNull
  public final ProgressBar payment5Progressbar;

  @NonNull
  public final ProgressBar payment6Progressbar;

  @NonNull
  public final ProgressBar payment7Progressbar;

  /**
   * The payment text views, numbered 1 to 7 in step with the progress bars above and the images
   * below.
   */
  @NonNull
  public final TextView paymentContent1Tv;

  @NonNull
  public final TextView paymentContent2Tv;

  @NonNull
  public final TextView paymentContent3Tv;

  @NonNull
  public final TextView paymentContent4Tv;

  @NonNull
  public final TextView paymentContent5Tv;

  @NonNull
  public final TextView paymentContent6Tv;

  @NonNull
  public final TextView paymentContent7Tv;

  /**
   * The payment image views, again numbered 1 to 7; for example, paymentImage3Iv sits in the same
   * numbered set as payment3Progressbar and paymentContent3Tv.
   */
  @NonNull
  public final ImageView paymentImage1Iv;

  @NonNull
  public final ImageView paymentImage2Iv;

  @NonNull
  public final ImageView paymentImage3Iv;

  @NonNull
  public final ImageView paymentImage4Iv;

  @NonNull
  public final ImageView paymentImage5Iv;

  @NonNull
  public final ImageView paymentImage6Iv;

  @NonNull
  public final ImageView paymentImage7Iv;

  /**
   * The title over the payment sets, looked up last in bind.
   */
  @NonNull
  public final TextView paymentTitleTv;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null.
   */
  private ActivityDeliveryPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar contentProgress, @NonNull ProgressBar delivery1Progressbar,
      @NonNull TextView deliveryContent1Tv, @NonNull ImageView deliveryImage1Iv,
      @NonNull TextView deliveryTitleTv, @NonNull LinearLayout mainView,
      @NonNull ProgressBar payment1Progressbar, @NonNull ProgressBar payment2Progressbar,
      @NonNull ProgressBar payment3Progressbar, @NonNull ProgressBar payment4Progressbar,
      @NonNull ProgressBar payment5Progressbar, @NonNull ProgressBar payment6Progressbar,
      @NonNull ProgressBar payment7Progressbar, @NonNull TextView paymentContent1Tv,
      @NonNull TextView paymentContent2Tv, @NonNull TextView paymentContent3Tv,
      @NonNull TextView paymentContent4Tv, @NonNull TextView paymentContent5Tv,
      @NonNull TextView paymentContent6Tv, @NonNull TextView paymentContent7Tv,
      @NonNull ImageView paymentImage1Iv, @NonNull ImageView paymentImage2Iv,
      @NonNull ImageView paymentImage3Iv, @NonNull ImageView paymentImage4Iv,
      @NonNull ImageView paymentImage5Iv, @NonNull ImageView paymentImage6Iv,
      @NonNull ImageView paymentImage7Iv, @NonNull TextView paymentTitleTv) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.delivery1Progressbar = delivery1Progressbar;
    this.deliveryContent1Tv = deliveryContent1Tv;
    this.deliveryImage1Iv = deliveryImage1Iv;
    this.deliveryTitleTv = deliveryTitleTv;
    this.mainView = mainView;
    this.payment1Progressbar = payment1Progressbar;
    this.payment2Progressbar = payment2Progressbar;
    this.payment3Progressbar = payment3Progressbar;
    this.payment4Progressbar = payment4Progressbar;
    this.payment5Progressbar = payment5Progressbar;
    this.payment6Progressbar = payment6Progressbar;
    this.payment7Progressbar = payment7Progressbar;
    this.paymentContent1Tv = paymentContent1Tv;
    this.paymentContent2Tv = paymentContent2Tv;
    this.paymentContent3Tv = paymentContent3Tv;
    this.paymentContent4Tv = paymentContent4Tv;
    this.paymentContent5Tv = paymentContent5Tv;
    this.paymentContent6Tv = paymentContent6Tv;
    this.paymentContent7Tv = paymentContent7Tv;
    this.paymentImage1Iv = paymentImage1Iv;
    this.paymentImage2Iv = paymentImage2Iv;
    this.paymentImage3Iv = paymentImage3Iv;
    this.paymentImage4Iv = paymentImage4Iv;
    this.paymentImage5Iv = paymentImage5Iv;
    this.paymentImage6Iv = paymentImage6Iv;
    this.paymentImage7Iv = paymentImage7Iv;
    this.paymentTitleTv = paymentTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets no layout params until a caller places it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root, while attaching
    // stays false so that adding happens in one place below.
    View root = inflater.inflate(R.layout.activity_delivery_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryPaymentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out of this labeled
    // block and skips the constructor call, leaving id set to that lookup's id.
    missingId: {
      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      // Each lookup stores its id in id before searching, which is what lets the error after the
      // block name the view that was not found.
      id = R.id.delivery_1_progressbar;
      ProgressBar delivery1Progressbar = ViewBindings.findChildViewById(rootView, id);
      if (delivery1Progressbar == null) {
        break missingId;
      }

      id = R.id.delivery_content_1_tv;
      TextView deliveryContent1Tv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContent1Tv == null) {
        break missingId;
      }

      id = R.id.delivery_image_1_iv;
      ImageView deliveryImage1Iv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImage1Iv == null) {
        break missingId;
      }

      id = R.id.delivery_title_tv;
      TextView deliveryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleTv == null) {
        break missingId;
      }

      // main_view is looked up like any other child rather than taken as the root, so the layout
      // must contain a view with this id below the root.
      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // The seven payment progress bars are checked from 1 to 7 before any payment text view, so
      // an absent payment_5_progressbar is reported even when text views are also absent.
      id = R.id.payment_1_progressbar;
      ProgressBar payment1Progressbar = ViewBindings.findChildViewById(rootView, id);
      if (payment1Progressbar == null) {
        break missingId;
      }

      id = R.id.payment_2_progressbar;
      ProgressBar payment2Progressbar = ViewBindings.findChildViewById(rootView, id);
      if (payment2Progressbar == null) {
        break missingId;
      }

      id = R.id.payment_3_progressbar;
      ProgressBar payment3Progressbar = ViewBindings.findChildViewById(rootView, id);
      if (payment3Progressbar == null) {
        break missingId;
      }

      id = R.id.payment_4_progressbar;
      ProgressBar payment4Progressbar = ViewBindings.findChildViewById(rootView, id);
      if (payment4Progressbar == null) {
        break missingId;
      }

      id = R.id.payment_5_progressbar;
      ProgressBar payment5Progressbar = ViewBindings.findChildViewById(rootView, id);
      if (payment5Progressbar == null) {
        break missingId;
      }

      id = R.id.payment_6_progressbar;
      ProgressBar payment6Progressbar = ViewBindings.findChildViewById(rootView, id);
      if (payment6Progressbar == null) {
        break missingId;
      }

      // The last payment progress bar; after it the checks move on to the numbered text views.
      id = R.id.payment_7_progressbar;
      ProgressBar payment7Progressbar = ViewBindings.findChildViewById(rootView, id);
      if (payment7Progressbar == null) {
        break missingId;
      }

      // The payment text views are checked in the same 1 to 7 order as the progress bars.
      id = R.id.payment_content_1_tv;
      TextView paymentContent1Tv = ViewBindings.findChildViewById(rootView, id);
      if (paymentContent1Tv == null) {
        break missingId;
      }

      id = R.id.payment_content_2_tv;
      TextView paymentContent2Tv = ViewBindings.findChildViewById(rootView, id);
      if (paymentContent2Tv == null) {
        break missingId;
      }

      id = R.id.payment_content_3_tv;
      TextView paymentContent3Tv = ViewBindings.findChildViewById(rootView, id);
      if (paymentContent3Tv == null) {
        break missingId;
      }

      id = R.id.payment_content_4_tv;
      TextView paymentContent4Tv = ViewBindings.findChildViewById(rootView, id);
      if (paymentContent4Tv == null) {
        break missingId;
      }

      id = R.id.payment_content_5_tv;
      TextView paymentContent5Tv = ViewBindings.findChildViewById(rootView, id);
      if (paymentContent5Tv == null) {
        break missingId;
      }

      id = R.id.payment_content_6_tv;
      TextView paymentContent6Tv = ViewBindings.findChildViewById(rootView, id);
      if (paymentContent6Tv == null) {
        break missingId;
      }

      // The last payment text view; after it the checks move on to the numbered image views.
      id = R.id.payment_content_7_tv;
      TextView paymentContent7Tv = ViewBindings.findChildViewById(rootView, id);
      if (paymentContent7Tv == null) {
        break missingId;
      }

      // The payment image views are checked 1 to 7; every progress bar and text view has already
      // been found by this point.
      id = R.id.payment_image_1_iv;
      ImageView paymentImage1Iv = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage1Iv == null) {
        break missingId;
      }

      id = R.id.payment_image_2_iv;
      ImageView paymentImage2Iv = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage2Iv == null) {
        break missingId;
      }

      id = R.id.payment_image_3_iv;
      ImageView paymentImage3Iv = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage3Iv == null) {
        break missingId;
      }

      id = R.id.payment_image_4_iv;
      ImageView paymentImage4Iv = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage4Iv == null) {
        break missingId;
      }

      id = R.id.payment_image_5_iv;
      ImageView paymentImage5Iv = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage5Iv == null) {
        break missingId;
      }

      id = R.id.payment_image_6_iv;
      ImageView paymentImage6Iv = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage6Iv == null) {
        break missingId;
      }

      id = R.id.payment_image_7_iv;
      ImageView paymentImage7Iv = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage7Iv == null) {
        break missingId;
      }

      // The final lookup; when it succeeds, no break has happened and control reaches the
      // constructor call.
      id = R.id.payment_title_tv;
      TextView paymentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityDeliveryPaymentBinding((FrameLayout) rootView, contentProgress,
          delivery1Progressbar, deliveryContent1Tv, deliveryImage1Iv, deliveryTitleTv, mainView,
          payment1Progressbar, payment2Progressbar, payment3Progressbar, payment4Progressbar,
          payment5Progressbar, payment6Progressbar, payment7Progressbar, paymentContent1Tv,
          paymentContent2Tv, paymentContent3Tv, paymentContent4Tv, paymentContent5Tv,
          paymentContent6Tv, paymentContent7Tv, paymentImage1Iv, paymentImage2Iv, paymentImage3Iv,
          paymentImage4Iv, paymentImage5Iv, paymentImage6Iv, paymentImage7Iv, paymentTitleTv);
    }
    // id holds the id of the lookup that failed. For example, if payment_image_4_iv is absent,
    // every earlier lookup succeeded and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Helpers that animate a view's height, rotation, alpha, scale and horizontal position, starting
 * each animation as soon as it is built. The show and hide helpers also switch visibility at the
 * start or end of the animation, so the visible state matches what the user sees. Both fades
 * return early when the view already has the target visibility. The two setError helpers focus a
 * view and reuse shake to draw attention to it, one also setting error text.
 */
package com.zalbevik.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbevik.app.R;

public class AnimUtils {
  /**
   * Animates the layout height from currentHeight to newHeight over 350 ms, writing each frame's
   * value into the layout params and requesting layout, so the view must already have layout
   * params.
   */
  public static void slideView(final View view, int currentHeight, int newHeight) {
    ValueAnimator slideAnimator = ValueAnimator.ofInt(currentHeight, newHeight).setDuration(350);
    slideAnimator.addUpdateListener(animation -> {
      view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
      view.requestLayout();
    });
    // Growing makes the view visible before the first frame. Shrinking to exactly 0 hides it with
    // GONE only once the animation ends. Shrinking to a non-zero height leaves visibility
    // unchanged.
    if (newHeight > currentHeight) {
      view.setVisibility(View.VISIBLE);
    } else if (newHeight == 0 && newHeight < currentHeight) {
      slideAnimator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          view.setVisibility(View.GONE);
          super.onAnimationEnd(animation);
        }
      });
    }
    AnimatorSet set = new AnimatorSet();
    set.setInterpolator(new AccelerateDecelerateInterpolator());
    set.play(slideAnimator);
    set.start();
  }

  public static void rotateView(final View view,
                                int fromDegree,
                                int toDegree) {
    // Pivots around the view's centre, at half of its own width and height.
    RotateAnimation rotate = new RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotate.setInterpolator(new AccelerateDecelerateInterpolator());
    rotate.setRepeatCount(0);
    // fillAfter keeps the final angle applied once the animation ends; without it the view would
    // snap back to fromDegree.
    rotate.setFillAfter(true);
    rotate.setDuration(250);
    view.startAnimation(rotate);
  }

  public static void zoomIn(Context context, ImageView imageView) {
    Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
    imageView.startAnimation(animation);
  }

  public static void fadeOutAndZoom(final View view) {
    Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
    fadeOut.setStartOffset(0);
    fadeOut.setDuration(250);
    // Scales from nothing to twice the size around the centre while the fade runs over the same
    // 250 ms; AnimationSet(false) lets each child keep its own interpolator.
    Animation zoomIn = new ScaleAnimation(0, 2, 0, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    zoomIn.setDuration(250);
    zoomIn.setStartOffset(0);
    final AnimationSet animSet = new AnimationSet(false);
    animSet.setFillEnabled(true);
    animSet.addAnimation(zoomIn);
    animSet.addAnimation(fadeOut);
    animSet.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The view is hidden only after the combined scale and fade has finished.
        view.setVisibility(View.GONE);
        animSet.cancel();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });


    view.startAnimation(animSet);
  }

  public static void fadeOut(final View view) {
    fadeOut(view, 250);
  }

  public static void fadeOut(final View view, int speed) {

    // Only GONE views are skipped, so an INVISIBLE view still animates and ends GONE. Alpha is
    // left at 0 afterwards, so a later plain setVisibility(VISIBLE) would still show nothing until
    // alpha is restored.
    if (view.getVisibility() == View.GONE)
      return;
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
    animator.setDuration(speed);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
      }
    });
    animator.start();
  }

  public static void fadeInAndZoom(final View view) {
    fadeInAndZoom(view, 250);
  }

  public static void fadeInAndZoom(final View view, int speed) {
    // Visibility is not checked here: an already visible view is reset to transparent and zero
    // size, then grown back to alpha 1 and scale 1 over speed milliseconds.
    view.setVisibility(View.VISIBLE);
    view.setAlpha(0.0f);
    view.setScaleX(0);
    view.setScaleY(0);
    view.animate()
            .alpha(1.0f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(speed)
            .start();

  }

  public static void fadeIn(final View view) {
    fadeIn(view, 250);
  }

  public static void fadeIn(final View view, int speed) {
    // GONE or INVISIBLE views are made VISIBLE in onAnimationStart, when alpha starts at 0, so the
    // view never flashes at full opacity.
    if (view.getVisibility() == View.VISIBLE)
      return;
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
    animator.setDuration(speed);
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {

      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animator.start();
  }

  public static void shake(View view, int duration) {
    // Keyframe offsets are in pixels with shrinking amplitude 25, 15, 6 and end at 0, so the view
    // settles back where it started; the duration is shared across all keyframes.
    ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(duration).start();
  }

  /**
   * Focuses the field, sets its error text and shakes it for 500 ms.
   */
  static void setError(TextView ed, String error) {
    ed.requestFocus();
    ed.setError(error);
    shake(ed, 500);
  }

  /**
   * Same focus and 500 ms shake for any view, without error text.
   */
  public static void setError(View ed) {
    ed.requestFocus();
    shake(ed, 500);
  }
}

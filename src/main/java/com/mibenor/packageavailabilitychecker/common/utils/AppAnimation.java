/*
 * Runs short View animations through the view's ViewPropertyAnimator: a fade in and a fade out,
 * each 200 ms with accelerate-decelerate easing, and a splash scale-up from zero with overshoot
 * whose end is reported through IAnimationListener. Each method sets the start value itself before
 * animating, so the result does not depend on where an earlier animation left the view. Visibility
 * changes happen in the end callbacks, which replace any listener set earlier on the same view's
 * animator.
 */
package com.mibenor.packageavailabilitychecker.common.utils;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public class AppAnimation {

    /**
     * Fade In Animation.
     * @param view View
     */
    public static void fadeInAnimation(final View view) {
        // The view is shown at alpha 0 and fades to 1 over 200 ms.
        view.setAlpha(0.0f);
        // Made visible before the animation starts so the fade can be seen; the end callback sets
        // it again.
        view.setVisibility(View.VISIBLE);
        view.animate()
                .setDuration(200)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(1.0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {}
                    @Override public void onAnimationCancel(Animator animation) {}
                    @Override public void onAnimationRepeat(Animator animation) {}

                    @Override public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    /**
     * Fade Out Animation.
     * @param view View
     */
    public static void fadeOutAnimation(final View view) {
        // Alpha is reset to 1 but visibility is left as is, so an invisible view stays unseen
        // during this fade.
        view.setAlpha(1.0f);
        view.animate()
                .setDuration(200)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(0.0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {}
                    @Override public void onAnimationCancel(Animator animation) {}
                    @Override public void onAnimationRepeat(Animator animation) {}

                    @Override public void onAnimationEnd(Animator animation) {
                        // INVISIBLE, not GONE, so the faded view keeps its space in the layout.
                        view.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Splash Animation.
     * @param view             View
     * @param animDuration     Animation time duration
     * @param animationListener Splash Animation Listener
     */
    public static void setScalingSplashAnimation(View view, long animDuration, final IAnimationListener animationListener) {
        view.setScaleX(0f);
        view.setScaleY(0f);

        // No start() call is made here; a ViewPropertyAnimator begins on its own on the next frame
        // once this setup returns.
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animator) {}
                    @Override public void onAnimationCancel(Animator animator) {}
                    @Override public void onAnimationRepeat(Animator animator) {}
                    @Override public void onAnimationEnd(Animator animator) {
                        // A null listener is allowed; the animation then runs with no callback.
                        if(animationListener != null) {
                            animationListener.onAnimationEnd();
                        }
                    }
                })
                .setInterpolator(new OvershootInterpolator());
    }

    /**
     * Animation Listener.
     * */
    public interface IAnimationListener {
        void onAnimationEnd();
    }
}

package io.codetail.animation;

import android.view.View;

/**
 * Replacement for the circular-reveal library's ViewAnimationUtils, which is not served: it hands
 * on to the platform's android.view.ViewAnimationUtils.
 */
public class ViewAnimationUtils {
    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY,
                                                       float startRadius, float endRadius) {
        return new SupportAnimator(android.view.ViewAnimationUtils.createCircularReveal(
                view, centerX, centerY, startRadius, endRadius));
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for Google Mobile Ads' AdSize (the ad service is not rebuilt): the two sizes the app
 * names, in dp, which the stand-in AdView takes on screen.
 */
public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    /** The screen's full width and a phone banner's height. */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        return width < 0 ? context.getResources().getDisplayMetrics().widthPixels : toPixels(context, width);
    }

    public int getHeightInPixels(Context context) {
        return toPixels(context, height);
    }

    private static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize (the ad service is not rebuilt): the two sizes the app
 * names, in dp.
 */
public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    /** Full width, height chosen by the screen; -1 and -2 as FULL_WIDTH and AUTO_HEIGHT. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

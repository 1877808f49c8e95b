package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Crashlytics (the crash reporting service is not rebuilt): what it is given is
 * written to Logcat.
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.w(TAG, "logException", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}

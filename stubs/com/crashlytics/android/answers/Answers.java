package com.crashlytics.android.answers;

import android.util.Log;

/**
 * Stand-in for Fabric Answers (the service is not rebuilt): each custom event is written to
 * Logcat.
 */
public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "logCustom " + event);
    }
}

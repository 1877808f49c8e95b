package com.mibenor.packageavailabilitychecker.common.utils;

import android.util.Log;

/** LogUtil **/
public class LogUtil {
    /**
     * The field is private and nothing in this class assigns it, so it keeps its default of false
     * and every method here logs nothing.
     */
    private static boolean DEBUG;

    /**
     * Throwing, not just hiding the constructor, also stops creation by reflection.
     */
    private LogUtil() {
        throw new IllegalStateException("Can't create " + LogUtil.class.getSimpleName() + " object.");
    }

    /**
     * @param msg     log message
     * @param tag     log class name
     */
    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    /**
     * @param msg     i log message
     * @param tag    i log class name
     * @param tr     i error throwable
     */
    public static void i(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.i(tag, msg, tr);
        }
    }

    /**
     * @param msg     e log message
     * @param tag    e log class name
     */
    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

    /**
     * @param msg     e log message
     * @param tag     e log class name
     * @param tr     e error throwable
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * @param msg     d log message
     * @param tag    d log class name
     */
    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    /**
     * @param msg     d log message
     * @param tag     d log class name
     * @param tr      d error throwable
     */
    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.d(tag, msg, tr);
        }
    }

    /**
     * @param msg     v log message
     * @param tag     v log class name
     */
    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

    /**
     * @param msg     v log message
     * @param tag     v log class name
     * @param tr      v error throwable
     */
    public static void v(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.v(tag, msg, tr);
        }
    }

    /**
     * @param msg     w log message
     * @param tag     w log class name
     */
    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, msg);
        }
    }

    /**
     * @param msg     w log message
     * @param tag     w log class name
     * @param tr      w error throwable
     */
    public static void w(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.w(tag, msg, tr);
        }
    }

    /**
     * @param tag     w log class name
     * @param tr      w error throwable
     */
    public static void w(String tag, Throwable tr) {
        // The throwable-only overload logs no message text.
        if (DEBUG) {
            Log.w(tag, tr);
        }
    }

}

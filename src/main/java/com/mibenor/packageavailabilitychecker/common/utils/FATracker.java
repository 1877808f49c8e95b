package com.mibenor.packageavailabilitychecker.common.utils;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;

/**
 * Firebase analytics log util.
 */
public class FATracker {

    /**
     * This is set once when the class first loads. The application instance must already exist, or
     * every log call fails.
     */
    private static FirebaseAnalytics mTracker;

    static {
        // Any exception here becomes an ExceptionInInitializerError, and FATracker stays unusable
        // for the rest of the process.
        mTracker = PackageCheckerApplication.getApplicationInstance().getFirebaseAnalytics();
    }

    /**
     * Custom Firebase event of clicking on different components with details
     * @param itemId                Item/content id
     * @param itemName              Item/content name
     * @param itemCategory          Item/Content category
     * @param formattedDate         Value
     */
    public static void logSelectEvent(String itemId, String itemName, String itemCategory, String formattedDate) {
        Bundle bundle = new Bundle();

        // ITEM_ID is left out when null, while the other params are added even when null.
        if(itemId != null) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        // CONTENT_TYPE reuses itemName, so both params always carry the same value.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        bundle.putString(FirebaseAnalytics.Param.VALUE, formattedDate);

        mTracker.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Custom Firebase event of clicking on different components
     * @param itemName              Item/content name
     * @param itemCategory          Item/Content category
     */
    public static void logSelectEvent(String itemName, String itemCategory) {
        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);

        mTracker.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Custom Firebase event of clicking on different components
     * @param bundle  took bundle param and send it to firebase
     */
    public static void logSelectEvent(Bundle bundle) {
        // The caller owns the bundle's contents. Only the event name is fixed here.
        mTracker.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }


    /**
     * Custom Firebase event of viewing items with details
     * @param itemId                Item/content id
     * @param itemName              Item/content name
     * @param itemCategory          Item/Content category, also used as event name
     * @param formattedDate         Value
     */
    public static void logViewEvent(String itemId, String itemName, String itemCategory, String formattedDate) {
        Bundle bundle = new Bundle();

        if(itemId != null) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        bundle.putString(FirebaseAnalytics.Param.VALUE, formattedDate);

        // Unlike logSelectEvent, the event name is the category. Different categories are
        // therefore reported as different events.
        mTracker.logEvent(itemCategory, bundle);
    }

    /**
     * Custom Firebase event of clicking on different components
     * @param customEvent       Custom event name
     */
    public static void logCustomEvent(String customEvent) {
        // A logging failure is sent to Crashlytics instead of reaching the caller.
        try {
            Bundle bundle = new Bundle();

            mTracker.logEvent(customEvent, bundle);
            // This runs after the Firebase event. If the Firebase call throws, the Answers event
            // is skipped too.
            Answers.getInstance().logCustom(new CustomEvent(customEvent));  // fabric logging
        } catch (Exception e) {
            FabricUtil.logException(e);
        }
    }
}

/*
 * Holds app-wide constants: backend locations, ad sizes and the ad unit id, store and email
 * targets, and file and key names. As interface fields they are implicitly public, static and
 * final.
 */
package com.mibenor.packageavailabilitychecker.common.app;

import com.google.android.gms.ads.AdSize;

public interface Constants {
    String FIREBASE_URL = "https://app-database.example/";
    String BUCKET_NAME = "gs://app-storage.example";

    /**
     * Banner sizes use the Google Mobile Ads AdSize presets, so changing them only means picking
     * another preset.
     */
    AdSize ON_SCREEN_BANNER_AD_SIZE = AdSize.LARGE_BANNER;
    AdSize BOTTOM_BANNER_AD_SIZE = AdSize.SMART_BANNER;

    String DEFAULT_INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    //Get Setup Files From Server Debug Folder
    boolean IS_GET_SETUP_FILES_FROM_FIREBASE_DEBUG_FOLDER = true;
    boolean IS_USE_RELEASE_AD_UNIT_IN_SIGNED_APK_WHEN_DEBUGGING_IS_TRUE = false;

    /**
     * Both store strings end in "id=", so a package name can be appended directly to form a full
     * link.
     */
    String APP_MARKET_LINK = "market://details?id=";
    String PLAY_STORE_URL_FOR_PACKAGE_VERIFICATION = "https://play.google.com/store/apps/details?id=";
    String APP_EMAIL = "developer@mail.example";
    String GMAIL_PACKAGE_COMPOSE_ACTIVITY = "com.google.android.gm.ComposeActivityGmail";
    String GMAIL_PACKAGE = "com.google.android.gm";
    String EMAIL_CONTENT_TYPE = "plain/text";


    String AD_UNIT_FILENAME = "adUnit.json";

    String URL_TO_LOAD = "urlToLoad";

}

/*
 * Stores the app's settings in one private SharedPreferences file, which is opened on first use
 * and then reused. Each setting has a getter and a setter. The getter returns a fixed default when
 * its key has never been written. The setter writes with apply(), which updates memory at once and
 * saves to disk in the background. The stored values are force-update flags, the ad unit JSON with
 * the time it was fetched, a remind-later time, a Play Store URL and two HTTP codes with a flag
 * for the second.
 */
package com.mibenor.packageavailabilitychecker.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mibenor.packageavailabilitychecker.common.app.Constants;
import com.mibenor.packageavailabilitychecker.common.utils.FabricUtil;

public class Prefs {

    /**
     * Used only to open the preferences file, and kept for the whole life of this object.
     */
    private Context context;
    /**
     * Null until the first call to get(), then reused by every getter and setter.
     */
    private SharedPreferences sharedPreferences;
    private static final String sharedPrefsName = "AppPrefs";
    private static final String IS_FORCE_UPDATE_CONFIG = "isForceUpdateConfig";
    private static final String IS_FORCE_UPDATE_AD_UNIT = "isForceUpdateAdUnit";
    private static final String IS_FORCE_UPDATE_PROMO_APP_JSON = "isForceUpdatePromoAppJson";
    private static final String IS_FORCE_UPDATE_OTHER_APP_JSON = "isForceUpdateOtherAppJson";
    private static final String OTHER_AD_UNIT_FROM_SERVER_TIMESTAMP = "otherAdUnitfromServerTimestamp";
    private static final String AD_UNIT_JSON = "addUnitJSON";
    private static final String REMIND_LATER_TIMESTAMP = "remindLater";
    private static final String PLAY_STORE_URL_FOR_PACKAGE_VERIFICATION = "playStoreUrlForPackageVerification";
    private static final String HTTP_PACKAGE_NOT_EXIST_CODE_1 = "httpPackageNotExistErrorCode1";
    private static final String HTTP_PACKAGE_NOT_EXIST_CODE_2 = "httpPackageNotExistErrorCode2";
    private static final String IS_CONSIDER_HTTP_PACKAGE_NOT_EXIST_CODE_2 = "isConsiderHttpPackageNotExistCode2";

    public Prefs(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two threads calling for the first time open the file only once and
     * share the same handle.
     */
    private synchronized SharedPreferences get() {
        if (sharedPreferences == null) {
            sharedPreferences = context
                    .getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public boolean isForceUpdateConfig() {
        return get().getBoolean(IS_FORCE_UPDATE_CONFIG, false);
    }

    /**
     * apply() updates the in-memory map at once, so a following isForceUpdateConfig() on this
     * object already sees the new value.
     */
    public void setIsForceUpdateConfig(boolean isForceUpdateConfig) {
        get().edit().putBoolean(IS_FORCE_UPDATE_CONFIG, isForceUpdateConfig).apply();
    }

    public String getAdUnitJSON() {
        // Returns null when nothing was ever stored; AdmobAdsUtil.getAdUnitModel treats that as
        // empty and falls back to the bundled asset.
        return get().getString(AD_UNIT_JSON, null);
    }

    public void setAdUnitJSON(String adUnitJSON) {
        get().edit().putString(AD_UNIT_JSON, adUnitJSON).apply();
    }

    public boolean isForceUpdateAdUnit() {
        return get().getBoolean(IS_FORCE_UPDATE_AD_UNIT, false);
    }

    public void setIsForceUpdateAdUnit(boolean isForceUpdateAdUnit) {
        get().edit().putBoolean(IS_FORCE_UPDATE_AD_UNIT, isForceUpdateAdUnit).apply();
    }

    public boolean isForceUpdatePromoAppJson() {
        return get().getBoolean(IS_FORCE_UPDATE_PROMO_APP_JSON, false);
    }

    public void setIsForceUpdatePromoAppJson(boolean isForceUpdatePromoAppJson) {
        get().edit().putBoolean(IS_FORCE_UPDATE_PROMO_APP_JSON, isForceUpdatePromoAppJson).apply();
    }

    public boolean isForceUpdateOtherAppJson() {
        return get().getBoolean(IS_FORCE_UPDATE_OTHER_APP_JSON, false);
    }

    public void setIsForceUpdateOtherAppJson(boolean isForceUpdateOtherAppJson) {
        get().edit().putBoolean(IS_FORCE_UPDATE_OTHER_APP_JSON, isForceUpdateOtherAppJson).apply();
    }

    public long getRemindLaterTimestamp() {
        // Returns 0 until setRemindLaterTimestamp has been called once.
        return get().getLong(REMIND_LATER_TIMESTAMP, 0);
    }

    /**
     * Takes no argument and records the current wall-clock time in milliseconds.
     */
    public void setRemindLaterTimestamp() {
        get().edit().putLong(REMIND_LATER_TIMESTAMP, System.currentTimeMillis()).apply();
    }

    /**
     * Returns 0 when no download has succeeded, so the elapsed time counts from the epoch and the
     * expiry check in AdmobAdsUtil always passes.
     */
    public long getAdUnitIdFromServerTimeStamp() {
        return get().getLong(OTHER_AD_UNIT_FROM_SERVER_TIMESTAMP, 0);
    }

    public void setAdUnitIdFromServerTimestamp(long timeStamp) {
        get().edit().putLong(OTHER_AD_UNIT_FROM_SERVER_TIMESTAMP, timeStamp).apply();
    }

    public void setPlayStoreUrlForPackageVerification(String playStoreUrlForPackageVerification) {
        // A null or empty URL is not written; the earlier value stays stored and only a log
        // message is sent.
        if (!TextUtils.isEmpty(playStoreUrlForPackageVerification)) {
            get().edit().putString(PLAY_STORE_URL_FOR_PACKAGE_VERIFICATION, playStoreUrlForPackageVerification).apply();
        } else {
            FabricUtil.logMessage("Prefs : Play store verification is null while setting in pref");
        }

    }

    public String getPlayStoreUrlForPackageVerification() {
        // Falls back to the value in Constants until a non-empty URL has been stored.
        return get().getString(PLAY_STORE_URL_FOR_PACKAGE_VERIFICATION, Constants.PLAY_STORE_URL_FOR_PACKAGE_VERIFICATION);
    }

    public int getHttpPackageNotExistCode1() {
        // Both codes default to 404 until a setter overrides them.
        return get().getInt(HTTP_PACKAGE_NOT_EXIST_CODE_1, 404);
    }

    public int getHttpPackageNotExistCode2() {
        return get().getInt(HTTP_PACKAGE_NOT_EXIST_CODE_2, 404);
    }

    public void setHttpPackageNotExistCode1(int errorCode) {
        get().edit().putInt(HTTP_PACKAGE_NOT_EXIST_CODE_1, errorCode).apply();
    }

    public void setHttpPackageNotExistCode2(int errorCode) {
        get().edit().putInt(HTTP_PACKAGE_NOT_EXIST_CODE_2, errorCode).apply();
    }

    public boolean getIsConsiderHttpPackageNotExistCode2() {
        // False by default, so the second code is ignored until this flag is set.
        return get().getBoolean(IS_CONSIDER_HTTP_PACKAGE_NOT_EXIST_CODE_2, false);
    }

    public void setIsConsiderHttpPackageNotExistCode2(boolean isConsiderHttpPackageNotExistCode2) {
        get().edit().putBoolean(IS_CONSIDER_HTTP_PACKAGE_NOT_EXIST_CODE_2, isConsiderHttpPackageNotExistCode2).apply();
    }
}

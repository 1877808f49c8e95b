/*
 * Supplies the bindings for the application component: the application object, preferences, ad and
 * share helpers, config, Firebase services and an ad request. Two String bindings are told apart
 * by the names android_id and md5. The device's Android ID is read from secure settings, hashed to
 * hex, and registered as the ad request's test device. Every binding is @Singleton, so each value
 * is created once per component.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;
import com.mibenor.packageavailabilitychecker.common.utils.AdmobAdsUtil;
import com.mibenor.packageavailabilitychecker.common.utils.FunctionUtils;
import com.mibenor.packageavailabilitychecker.common.utils.ShareUtil;

import dagger.Provides;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    /**
     * Only appContext reads this field. The providers that need the application receive it through
     * that binding instead.
     */
    private PackageCheckerApplication application;

    public AppModule(PackageCheckerApplication application){
        this.application = application;
    }
    @Singleton
    @Provides
    public Prefs getPrefs(PackageCheckerApplication application){
        return new Prefs(application);
    }

    @Singleton
    @Provides
    public AdmobAdsUtil getAdmobAdsUtil(){
        return new AdmobAdsUtil();
    }

    @Singleton
    @Provides
    public PackageCheckerApplication appContext() {
        return application;
    }

    @Singleton
    @Provides
    public FirebaseAnalytics getFirebaseAnalytics(PackageCheckerApplication application) {
        return FirebaseAnalytics.getInstance(application);
    }

    @Singleton
    @Provides
    public Config getConfig() {
        return new Config();
    }
    @Singleton
    @Provides
    public ShareUtil getShareUtil() {
        return new ShareUtil();
    }
    @Singleton
    @Provides
    public AdRequest getAdRequest(@Named("md5") String deviceId) {
        // The hashed Android ID, not the raw one, is registered as the test device id.
        return new AdRequest.Builder()
                .addTestDevice(deviceId)
                .build();
    }
    /**
     * Returns the MD5 of the Android ID's bytes, taken in the platform default charset, as
     * lowercase hex with two digits per byte, giving 32 characters. If MD5 is unavailable it
     * returns the empty string, which still passes the factory's null check.
     */
    @Provides @Named("md5") @Singleton
    public String md5(@Named("android_id")String androidId) {
        // Hash the Android ID
        String md5AndroidId = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(androidId.getBytes());
            byte messageDigest[] = md.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i=0; i<messageDigest.length; i++) {
                // Masking with 0xFF maps a negative byte into the range 0 to 255. For example,
                // byte -1 gives 255, or "ff", and byte 10 gives "a", which the loop below pads to
                // "0a".
                String hex = Integer.toHexString(0xFF & messageDigest[i]);
                while (hex.length() < 2) hex = "0" + hex;
                hexString.append(hex);
            }
            md5AndroidId = hexString.toString();
            return md5AndroidId;
        } catch (NoSuchAlgorithmException e) {
            Log.i("TAG", "e.printStackTrace()");
        }
        return md5AndroidId;
    }
    @Provides
    @Named("android_id")
    @Singleton
    public String androidId(PackageCheckerApplication context) {
        // Reads ANDROID_ID from secure settings. A null result makes AppModule_AndroidIdFactory
        // throw instead of passing it on to md5.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    @Singleton
    @Provides
    public FirebaseDatabase getFirebaseDatabase() {
        // Database and storage come from the default Firebase instances, and this module adds no
        // configuration to them.
        return FirebaseDatabase.getInstance();
    }
    @Singleton
    @Provides
    public FirebaseStorage getFirebaseStorage() {
        return FirebaseStorage.getInstance();
    }
    @Singleton
    @Provides
    public FunctionUtils getFunctionUtils() {
        return new FunctionUtils();
    }
}

/*
 * Wraps one shared FirebaseRemoteConfig: getRemoteConfigObject creates it lazily and applies the
 * in-app defaults, the typed getters read values through it and log them, and
 * fetchNewConfigFromServer pulls new values and activates them. Creating an instance needs the
 * application component to exist already, because the constructor injects Config and Prefs from
 * it. After a successful fetch the component is rebuilt, so later injections see the activated
 * values.
 */
package com.mibenor.packageavailabilitychecker.common.utils.remoteconfig;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mibenor.packageavailabilitychecker.R;
import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;
import com.mibenor.packageavailabilitychecker.common.utils.Analytics.AnalyticsConstants;
import com.mibenor.packageavailabilitychecker.common.utils.FATracker;
import com.mibenor.packageavailabilitychecker.common.utils.FabricUtil;
import com.mibenor.packageavailabilitychecker.common.utils.LogUtil;

import javax.inject.Inject;

public class RemoteConfigUtil {
    public static final String TAG = RemoteConfigUtil.class.getName();
    /**
     * Set lazily by getRemoteConfigObject and shared by every instance and static call.
     */
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;
    @Inject
    Config config;
    @Inject
    Prefs prefs;

    public RemoteConfigUtil() {
        PackageCheckerApplication.getAppComponent().inject(this);
    }

    private static void setup() {
        FirebaseRemoteConfig config = getRemoteConfigObject();
        config.setDefaults(R.xml.remote_config_defaults);

    }

    /**
     * Synchronized, so concurrent first calls create the object and apply the defaults only once.
     * setup calls back into this method, which works because the lock is reentrant and the field
     * is already set by then.
     */
    public static synchronized FirebaseRemoteConfig getRemoteConfigObject() {
        if (mFirebaseRemoteConfig == null) {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            setup();
        }
        return mFirebaseRemoteConfig;
    }

    /**
     * Fetches new remote config from server. If forceRemoteConfigUpdate is true or developer mode is enabled,
     * new config is fetched instantly, else the cached config is used until the configured refresh hours expire.
     *
     * @param appCompatActivity used to set OnCompleteListener to listen to task completion
     */
    public void fetchNewConfigFromServer(Activity appCompatActivity) {

        long cacheExpiration;
        // The refresh period is converted from hours to seconds, so a value of 12 gives 12 × 3600
        // = 43200 seconds of cache expiration.
        long configFileRefreshHoursInSec = config.getConfigFileRefreshHours();
        configFileRefreshHoursInSec = configFileRefreshHoursInSec * 3600;
        boolean forceRemoteConfigUpdate = prefs.isForceUpdateConfig();

        if (forceRemoteConfigUpdate) {
            FATracker.logCustomEvent(AnalyticsConstants.ForceUpdate.CONFIG);
        }

        // Developer mode or a forced update sets the expiration to 0, so the fetch goes to the
        // server instead of returning cached values.
        if (getRemoteConfigObject().getInfo().getConfigSettings().isDeveloperModeEnabled() || forceRemoteConfigUpdate) {
            cacheExpiration = 0;

        } else {
            cacheExpiration = configFileRefreshHoursInSec;
        }
        getRemoteConfigObject().fetch(cacheExpiration)
                .addOnCompleteListener(appCompatActivity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            FATracker.logCustomEvent(AnalyticsConstants.FetchSuccessful.CONFIG);

                            // Fetched values reach the getters only after this activation.
                            getRemoteConfigObject().activateFetched();

                            PackageCheckerApplication.createAppComponent(); //RE-createAppComponent so that new config values are injected

                        } else {
                            // On failure the outcome is only logged, and the previously activated
                            // values stay in use.
                            FabricUtil.logMessage("RemoteConfigUtil : fetchNewConfigFromServer : task unsuccessful");
                        }
                    }
                });
    }

    /**
     * Each getter logs the value under TAG. A key found neither on the server nor in the defaults
     * returns the library's static default for that type.
     */
    public static long getRemoteLong(String key) {
        long value = getRemoteConfigObject().getLong(key);
        LogUtil.i(TAG, "value:" + value);
        return value;
    }

    public static String getRemoteString(String key) {
        String value = getRemoteConfigObject().getString(key);
        LogUtil.i(TAG, "value:" + value);
        return value;
    }

    public static boolean getRemoteBoolean(String key) {
        boolean value = getRemoteConfigObject().getBoolean(key);
        LogUtil.i(TAG, "value:" + value);
        return value;
    }
}

package com.mibenor.packageavailabilitychecker.common.app;

import com.mibenor.packageavailabilitychecker.common.utils.remoteconfig.RemoteConfigUtil;

/**
 * Typed getters over remote config keys. Every call reads the current remote value, so nothing is
 * cached here and callers see the latest fetch.
 */
public class Config {

    String firebasePrimaryStorageURL = "gs://app-storage.example";

    /**
     * Refresh interval in hours, not milliseconds.
     */
    public long getConfigFileRefreshHours() {
        return RemoteConfigUtil.getRemoteLong("configFileRefreshHours");
    }


    public boolean isSplashBBottomE() {
        return RemoteConfigUtil.getRemoteBoolean("isSplashBBottomE");
    }
    public boolean isSplashBOSEnabled() {
        return RemoteConfigUtil.getRemoteBoolean("isSplashBOSEnabled");
    }


    public boolean isShowExistingActivityBOSEnabled() {
        return RemoteConfigUtil.getRemoteBoolean("isShowExistingActivityBOSEnabled");
    }


    public boolean isBaseActivityBOSEnabled() {
        return RemoteConfigUtil.getRemoteBoolean("isBaseActivityBOSEnabled");
    }



    public String getFirebaseAppSetupFolderNameDebug() {
        return RemoteConfigUtil.getRemoteString("firebaseAppSetupFolderNameDebug");
    }
    public String getFirebaseAppSetupFolderName() {
        return RemoteConfigUtil.getRemoteString("firebaseAppSetupFolderName");
    }
    public String getAdUnitFilename() {
        return RemoteConfigUtil.getRemoteString("adUnitFilename");
    }
    /**
     * Value is in milliseconds, e.g. 3000 means three seconds.
     */
    public long getSplashScreenTimeOutInMillis() {
        return RemoteConfigUtil.getRemoteLong("splashScreenTimeOutInMillis");
    }

    /**
     * Each call overwrites the field with the remote value, so the default set above never
     * survives the first call.
     */
    public String getFirebasePrimaryStorageURL() {
        firebasePrimaryStorageURL =  RemoteConfigUtil.getRemoteString("firebasePrimaryStorageURL");
        // Any remote value containing "eps" is replaced with the default bucket URL.
        if(firebasePrimaryStorageURL.contains("eps")) {
            firebasePrimaryStorageURL = "gs://app-storage.example";
        }
        return firebasePrimaryStorageURL;
    }

    public boolean isIntAfterPackageCheckE() {
        boolean isIntAfterPackageCheckE = RemoteConfigUtil.getRemoteBoolean("isIntAfterPackageCheckE");
        return isIntAfterPackageCheckE;
    }
    public boolean isIntExistingAppActE() {
        boolean isIntExistingAppActE = RemoteConfigUtil.getRemoteBoolean("isIntExistingAppActE");
        return isIntExistingAppActE;
    }
}

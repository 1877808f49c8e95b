/*
 * Reads typed settings from the remote configuration on each call. Every getter passes one
 * RemoteConfigKeys key to the matching RemoteConfigUtil getter for a long, boolean or String, and
 * returns that value unchanged. Nothing is cached, so a value can differ between calls once the
 * remote values change. Only the primary storage URL getter adds logic, replacing some remote
 * values with a constant.
 */
package com.mibenor.packageavailabilitychecker.common.app;

import com.mibenor.packageavailabilitychecker.common.utils.remoteconfig.RemoteConfigKeys;
import com.mibenor.packageavailabilitychecker.common.utils.remoteconfig.RemoteConfigUtil;

public class Config {

    /**
     * Starts as Constants.BUCKET_NAME, but every call to getFirebasePrimaryStorageURL overwrites
     * it, so it only holds the last value returned.
     */
    String firebasePrimaryStorageURL = Constants.BUCKET_NAME;

    public long getConfigFileRefreshHours() {
        return RemoteConfigUtil.getRemoteLong(RemoteConfigKeys.configFileRefreshHours);
    }


    public boolean isSplashBBottomE() {
        return RemoteConfigUtil.getRemoteBoolean(RemoteConfigKeys.isSplashBBottomE);
    }
    public boolean isSplashBOSEnabled() {
        return RemoteConfigUtil.getRemoteBoolean(RemoteConfigKeys.isSplashBOSEnabled);
    }


    public boolean isShowExistingActivityBOSEnabled() {
        return RemoteConfigUtil.getRemoteBoolean(RemoteConfigKeys.isShowExistingActivityBOSEnabled);
    }


    public boolean isBaseActivityBOSEnabled() {
        return RemoteConfigUtil.getRemoteBoolean(RemoteConfigKeys.isBaseActivityBOSEnabled);
    }



    public String getFirebaseAppSetupFolderNameDebug() {
        return RemoteConfigUtil.getRemoteString(RemoteConfigKeys.firebaseAppSetupFolderNameDebug);
    }
    public String getFirebaseAppSetupFolderName() {
        return RemoteConfigUtil.getRemoteString(RemoteConfigKeys.firebaseAppSetupFolderName);
    }
    public String getAdUnitFilename() {
        return RemoteConfigUtil.getRemoteString(RemoteConfigKeys.adUnitFilename);
    }
    public long getSplashScreenTimeOutInMillis() {
        return RemoteConfigUtil.getRemoteLong(RemoteConfigKeys.splashScreenTimeOutInMillis);
    }

    public String getFirebasePrimaryStorageURL() {
        firebasePrimaryStorageURL =  RemoteConfigUtil.getRemoteString(RemoteConfigKeys.firebasePrimaryStorageURL);
        // A remote value containing "eps" is replaced by Constants.BUCKET_NAME. A null remote
        // value would throw NullPointerException here before any check.
        if(firebasePrimaryStorageURL.contains("eps")) {
            firebasePrimaryStorageURL = Constants.BUCKET_NAME;
        }
        return firebasePrimaryStorageURL;
    }

    public boolean isIntAfterPackageCheckE() {
        return RemoteConfigUtil.getRemoteBoolean(RemoteConfigKeys.isIntAfterPackageCheckE);
    }
    public boolean isIntExistingAppActE() {
        return RemoteConfigUtil.getRemoteBoolean(RemoteConfigKeys.isIntExistingAppActE);
    }
}

/*
 * Lists remote-config key strings in which each constant's value is spelled exactly like the
 * constant's name. Renaming a field leaves the key unchanged, but editing a string changes the key
 * that is looked up.
 */
package com.mibenor.packageavailabilitychecker.common.utils.remoteconfig;

public interface RemoteConfigKeys {
    String isSplashBOSEnabled = "isSplashBOSEnabled";
    String isBaseActivityBOSEnabled = "isBaseActivityBOSEnabled";
    String isShowExistingActivityBOSEnabled = "isShowExistingActivityBOSEnabled";
    String isIntAfterPackageCheckE = "isIntAfterPackageCheckE";
    String isIntExistingAppActE = "isIntExistingAppActE";
    String isSplashBBottomE = "isSplashBBottomE";
    String splashScreenTimeOutInMillis = "splashScreenTimeOutInMillis";
    String adUnitFilename = "adUnitFilename";
    String configFileRefreshHours = "configFileRefreshHours";
    String firebasePrimaryStorageURL = "firebasePrimaryStorageURL";
    String firebaseAppSetupFolderName = "firebaseAppSetupFolderName";
    String firebaseAppSetupFolderNameDebug = "firebaseAppSetupFolderNameDebug";


}

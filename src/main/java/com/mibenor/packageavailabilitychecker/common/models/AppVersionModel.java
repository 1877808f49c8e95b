/*
 * Holds app version data, update flags, a store URL, change text and two HTTP status codes, each
 * read through a getter. Only forceUpgradeApp has a setter.
 */
package com.mibenor.packageavailabilitychecker.common.models;

public class AppVersionModel {

    /**
     * Fields are package-private and there is no constructor, so they start as false, 0 or null
     * until code in this package or reflection sets them.
     */
    boolean forceUpgradeApp;
    String playstoreUrl;
    boolean forceUpdatePromoAppJson;
    boolean forceUpdateOtherAppJson;
    boolean forceUpdateForPaidUser;
    boolean showNewChangesText;
    boolean forceUpdateConfigJson;
    boolean forceUpdateAdUnitJson;
    String newChanges;
    int appVersionCode;
    /**
     * This field keeps its is-prefix, so its getter below is also named
     * isConsiderPackageNotExistCode2.
     */
    boolean isConsiderPackageNotExistCode2;
    /**
     * An unset code stays 0, which no real HTTP response carries.
     */
    int httpPackageNotExistCode1;
    int httpPackageNotExistCode2;

    public boolean isForceUpdatePromoAppJson() {
        return forceUpdatePromoAppJson;
    }

    public boolean isForceUpdateOtherAppJson() {
        return forceUpdateOtherAppJson;
    }

    public boolean isForceUpdateForPaidUser() {
        return forceUpdateForPaidUser;
    }

    public boolean isShowNewChangesText() {
        return showNewChangesText;
    }

    public boolean isForceUpdateConfigJson() {
        return forceUpdateConfigJson;
    }

    public boolean isForceUpdateAdUnitJson() {
        return forceUpdateAdUnitJson;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public boolean isForceUpgradeApp() {
        return forceUpgradeApp;
    }

    public void setForceUpgradeApp(boolean forceUpgradeApp) {
        this.forceUpgradeApp = forceUpgradeApp;
    }

    public String getPlaystoreUrl() {
        return playstoreUrl;
    }

    public int getHttpPackageNotExistCode1() {
        return httpPackageNotExistCode1;
    }

    public int getHttpPackageNotExistCode2() {
        return httpPackageNotExistCode2;
    }

    public boolean isConsiderPackageNotExistCode2() {
        return isConsiderPackageNotExistCode2;
    }
}

/*
 * Holds six ad unit id strings, one for each ad slot its field names. The no-argument constructor
 * sets each one to a fixed default, and getters expose them read-only.
 */
package com.mibenor.packageavailabilitychecker.common.models;

public class AdDetailsModel {

    String splashBBottom;
    String baseActivityBBottom;
    String baseActivityBOS;
    String existingAppBOS;
    String intAfterPackageCheck;
    String intExistingAppAck;


    /**
     * The fields are package-private and have no setters, so after construction only code in this
     * package or reflection can change them.
     */
    public AdDetailsModel() {
        splashBBottom = "YOUR_SPLASH_BANNER_AD_UNIT_ID";
        baseActivityBBottom = "YOUR_BASE_ACTIVITY_BANNER_AD_UNIT_ID";
        baseActivityBOS = "YOUR_BASE_ACTIVITY_BOS_AD_UNIT_ID";
        existingAppBOS = "YOUR_EXISTING_APP_BOS_AD_UNIT_ID";
        intAfterPackageCheck = "YOUR_INTERSTITIAL_AFTER_PACKAGE_CHECK_AD_UNIT_ID";
        intExistingAppAck = "YOUR_INTERSTITIAL_EXISTING_APP_ACK_AD_UNIT_ID";
    }

    public String getBaseActivityBBottom() {
        return baseActivityBBottom;
    }

    public String getBaseActivityBOS() {
        return baseActivityBOS;
    }

    public String getSplashBBottom() {
        return splashBBottom;
    }

    public String getExistingAppBOS() {

        return existingAppBOS;
    }

    public String getIntAfterPackageCheck() {
        return intAfterPackageCheck;
    }

    public String getIntExistingAppAck() {
        return intExistingAppAck;
    }
}

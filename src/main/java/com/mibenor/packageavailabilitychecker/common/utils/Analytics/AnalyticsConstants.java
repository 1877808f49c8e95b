/*
 * Groups analytics event-name strings under nested interfaces, so callers write names such as
 * AnalyticsConstants.ForceUpdate.CONFIG, and every field of an interface is implicitly public
 * static final. RemoteConfigUtil logs ForceUpdate.CONFIG when a forced fetch starts and
 * FetchSuccessful.CONFIG after a fetch succeeds.
 */
package com.mibenor.packageavailabilitychecker.common.utils.Analytics;

public interface AnalyticsConstants {

    interface SideMenu {
        String LANGUAGE_CHANGE = "SideMenuLanguageChangeClicked";
        String SHARE = "SideMenuShareClicked";
        String RATE_US = "SideMenuRateClicked";
        String MORE_APPS = "SideMenuMoreAppsClicked";
        String CONTACT_US = "SideMenuContactUsClicked";
        String RECENT = "SideMenuRecentClicked";
        String MY_PNG = "SideMenuMyPNGClicked";
    }

    interface FetchSuccessful {
        String CONFIG = "ServerReceivedNewValueConfig";
        String ADUNIT_JSON = "ServerReceivedNewValueAdUnit";
    }

    interface ForceUpdate {
        String CONFIG = "ForceUpdatedConfig";
        String AD_UNIT = "ForeUpdatedAdUnitJSON";
    }

    String NO_INTERNET_ACCESS = "NoInternetAccess";
    String SOMETHING_WENT_WRONG = "SomethingWentWrong";
}

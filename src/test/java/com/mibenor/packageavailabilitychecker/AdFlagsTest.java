/*
 * Checks that the splash, existing-app and check screens add or leave out their banners according
 * to boolean remote config flags. Each setRemoteConfig call points the config at a new file, so
 * values are not carried over. A flag that is false in the first JSON and missing from the second
 * is back on, as the final check-screen banner shows.
 */
package com.mibenor.packageavailabilitychecker;

import android.widget.LinearLayout;

import com.mibenor.packageavailabilitychecker.framework.view.activities.ExistingAppActivity;
import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity;
import com.mibenor.packageavailabilitychecker.framework.view.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class AdFlagsTest extends AppTestBase {

    @Test
    public void bannersFollowTheirRemoteConfigFlags() throws Exception {
        setRemoteConfig("{\"isSplashBOSEnabled\": false, \"isBaseActivityBOSEnabled\": false,"
                + " \"isShowExistingActivityBOSEnabled\": false}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash holds two banners by default, as SplashTest shows, so one flag off leaves
        // one.
        assertEquals(1, ((LinearLayout) splash.findViewById(R.id.linADAdmob)).getChildCount());
        ExistingAppActivity page = Robolectric.buildActivity(ExistingAppActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) page.findViewById(R.id.linDelayAds)).getChildCount());
        assertEquals(0, ((LinearLayout) page.findViewById(R.id.linBannerAd)).getChildCount());

        setRemoteConfig("{\"isSplashBBottomE\": false, \"isSplashBOSEnabled\": false}");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With both splash flags off, neither of its banners is added.
        assertEquals(0, ((LinearLayout) splash.findViewById(R.id.linADAdmob)).getChildCount());
        // Idles past the splash timeout so that its hand-over to the next screen has started.
        idle(2000);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // isBaseActivityBOSEnabled was false only in the earlier config, and the check screen's
        // banner is present again.
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.linBannerAd)).getChildCount());
    }
}

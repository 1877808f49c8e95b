/*
 * Tests the splash screen's sequence. It shows two banners, runs its reveal and colour animations,
 * and fetches and activates remote config. It then rebuilds the app component and, after the
 * configured timeout, starts the check screen and finishes. Leaving early starts nothing.
 */
package com.mibenor.packageavailabilitychecker;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.di.AppComponent;
import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity;
import com.mibenor.packageavailabilitychecker.framework.view.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    @Test
    public void splashFetchesConfigAnimatesAndOpensCheckScreenAfterTimeout() {
        AppComponent componentBefore = PackageCheckerApplication.getAppComponent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View content = splash.findViewById(R.id.content);
        int colorPrimary = ContextCompat.getColor(splash, R.color.colorPrimary);
        // Two banners with the default flags, and AdFlagsTest turns them off one at a time.
        assertEquals(2, ((LinearLayout) splash.findViewById(R.id.linADAdmob)).getChildCount());
        // The reveal has ended: the logo is scaled in and the colour fade is under way.
        assertEquals(1f, splash.findViewById(R.id.img_splash).getScaleX(), 0f);
        assertNotEquals(colorPrimary, ((ColorDrawable) content.getBackground()).getColor());

        // At 900 ms the config is active and the fade back to colorPrimary has ended, but the
        // timeout has not yet run out.
        idle(900);
        // Fetched from the remote config server, activated, and the component rebuilt.
        assertEquals(1000, new Config().getSplashScreenTimeOutInMillis());
        assertNotSame(componentBefore, PackageCheckerApplication.getAppComponent());
        assertEquals(colorPrimary, ((ColorDrawable) content.getBackground()).getColor());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // 1300 ms in all is past the 1000 ms timeout, so the check screen has now been started.
        idle(400);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingSplashBeforeTimeoutOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back and then a full teardown cancel the pending hand-over, so no start appears even
        // after 2000 ms.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        idle(2000);
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }
}

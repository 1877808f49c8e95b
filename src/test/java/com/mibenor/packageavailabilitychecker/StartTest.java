/*
 * Checks the launch path under Robolectric: the launcher intent names the splash screen, the
 * splash then starts the main screen, and that screen shows the package-name field.
 */
package com.mibenor.packageavailabilitychecker;

import android.app.Activity;
import android.content.Intent;

import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity;
import com.mibenor.packageavailabilitychecker.framework.view.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void launcherIntentOpensSplashThenCheckScreen() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        final Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash starts the next screen only after some later work, so the test waits for it;
        // peekNextStartedActivity leaves the intent queued for getNextStartedActivity below.
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the splash's own intent, so any extras in it reach the main
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.edt_package_name).isShown());
    }
}

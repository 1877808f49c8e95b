package com.mibenor.packageavailabilitychecker;

import android.os.Looper;
import android.provider.Settings;

import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: a device with an ANDROID_ID, as every real one has, and a component built for
 * this test's application (a real process starts with none).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected PackageCheckerApplication app;

    @Before
    public void setUpDevice() {
        app = (PackageCheckerApplication) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a7e21b04d68");
        PackageCheckerApplication.createAppComponent();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper, and lets background threads run, until the condition holds. */
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return true;
            }
            idle(50);
            Thread.sleep(10);
        }
        return condition.call();
    }
}

package com.mibenor.packageavailabilitychecker;

import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;
import com.mibenor.packageavailabilitychecker.common.utils.remoteconfig.RemoteConfigUtil;
import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: a device with an ANDROID_ID, as every real one has, and a component built for
 * this test's application (a real process starts with none). Tests may point the Firebase
 * replacements at other local data; it is put back after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected PackageCheckerApplication app;
    protected Prefs prefs;
    private final Map<String, String> savedProperties = new HashMap<>();

    @Before
    public void setUpDevice() {
        app = (PackageCheckerApplication) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a7e21b04d68");
        PackageCheckerApplication.createAppComponent();
        prefs = new Prefs(app);
    }

    @After
    public void restoreData() throws Exception {
        boolean remoteConfigChanged = savedProperties.containsKey(FirebaseRemoteConfig.DATA_PROPERTY);
        for (Map.Entry<String, String> saved : savedProperties.entrySet()) {
            if (saved.getValue() == null) {
                System.clearProperty(saved.getKey());
            } else {
                System.setProperty(saved.getKey(), saved.getValue());
            }
        }
        if (remoteConfigChanged) {
            activateRemoteConfig();
        }
    }

    /** Points a replacement's system property at a new local file or folder. */
    protected void useData(String property, File data) {
        if (!savedProperties.containsKey(property)) {
            savedProperties.put(property, System.getProperty(property));
        }
        System.setProperty(property, data.getPath());
    }

    protected File writeTempFile(String json) throws Exception {
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Has the remote config server give these values, fetched and activated. */
    protected void setRemoteConfig(String json) throws Exception {
        useData(FirebaseRemoteConfig.DATA_PROPERTY, writeTempFile(json));
        activateRemoteConfig();
    }

    private static void activateRemoteConfig() throws Exception {
        RemoteConfigUtil.getRemoteConfigObject().fetch(0);
        idle(10);
        RemoteConfigUtil.getRemoteConfigObject().activateFetched();
    }

    /** Waits until the check screen shows an answer, or a dialog newer than the one given. */
    protected static void awaitCheckAnswer(MainActivity main, final AlertDialog before) throws Exception {
        final TextView status = main.findViewById(R.id.txt_status);
        final String verifying = main.getString(R.string.statusVerifying);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                || (status.isShown() && !status.getText().toString().endsWith(verifying)));
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Idles the main looper, and lets background threads run, until the condition holds or ten
     * seconds have passed.
     */
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            if (condition.call()) {
                return true;
            }
            idle(50);
            Thread.sleep(10);
        }
        return condition.call();
    }
}

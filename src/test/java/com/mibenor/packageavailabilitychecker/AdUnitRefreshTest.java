/*
 * Verifies when the check screen replaces its banner ad unit id with ids downloaded from storage.
 * baseBannerIdAfterCheckScreen opens the screen once, so it reads the database flag and may
 * download. It then opens a second screen and returns the unit id of that screen's first banner. A
 * download depends on the database's forceUpdateAdUnitJson flag and on a saved timestamp that
 * holds off repeats for a day.
 */
package com.mibenor.packageavailabilitychecker;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AdUnitRefreshTest extends AppTestBase {
    /**
     * Id the banner carries while no downloaded ad unit JSON is saved.
     */
    private static final String BUNDLED_ID = "ca-app-pub-3940256099942544/6300978111";
    /**
     * Id the banner is expected to carry after the default storage data's adUnit.json has been
     * fetched.
     */
    private static final String STORED_ID = "ca-app-pub-0000000000000001/1000000002";

    /** Opens the check screen with the database's forceUpdateAdUnitJson flag, and again. */
    private String baseBannerIdAfterCheckScreen(boolean forceUpdateAdUnitJson) throws Exception {
        useData(FirebaseDatabase.DATA_PROPERTY, writeTempFile(
                "{\"forceUpdateAdUnitJson\": " + forceUpdateAdUnitJson + ", \"httpPackageNotExistCode1\": 404}"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Gives the database read and any download time to finish before the second screen builds
        // its banner.
        idle(100);
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((AdView) ((LinearLayout) next.findViewById(R.id.linBannerAd)).getChildAt(0)).getAdUnitId();
    }

    @Test
    public void forcedAdUnitFileIsDownloadedAtMostOnceADay() throws Exception {
        assertEquals(BUNDLED_ID, baseBannerIdAfterCheckScreen(false));
        // With the flag false, nothing is fetched and nothing is saved to prefs.
        assertNull(prefs.getAdUnitJSON());

        assertEquals(STORED_ID, baseBannerIdAfterCheckScreen(true));

        // Storage now holds other ids: within a day of the last download they are not fetched.
        File storage = Files.createTempDirectory("storage").toFile();
        File adUnit = new File(storage, "app-storage.example/appSetup/adUnit.json");
        adUnit.getParentFile().mkdirs();
        Files.write(adUnit.toPath(), "{\"release\": {\"baseActivityBBottom\": \"ca-app-pub-2/2\"}}".getBytes("UTF-8"));
        useData(FirebaseStorage.DIR_PROPERTY, storage);
        // The new storage file is in place, but the last download is recent, so a forced open
        // still gives the id stored before.
        baseBannerIdAfterCheckScreen(false);
        assertEquals(STORED_ID, baseBannerIdAfterCheckScreen(true));

        prefs.setIsForceUpdateAdUnit(false);
        // Clearing the saved flag and moving the last download 86400000 ms back, one full day,
        // lets the forced download run again, so the new file's id wins.
        prefs.setAdUnitIdFromServerTimestamp(System.currentTimeMillis() - 86400000L);
        assertEquals("ca-app-pub-2/2", baseBannerIdAfterCheckScreen(true));
    }
}

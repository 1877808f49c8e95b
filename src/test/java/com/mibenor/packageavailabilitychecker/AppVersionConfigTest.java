/*
 * Tests how the check screen reads its database config. It covers the store URL and HTTP not-exist
 * codes saved to prefs, and the upgrade dialog driven by the configured version code, the forced
 * flag and the remind-later timestamp. openCheckScreenWith points the database at a temporary JSON
 * file, clears the dialog record and opens a fresh screen. It returns the dialog shown within 100
 * ms of idling, or null.
 */
package com.mibenor.packageavailabilitychecker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppVersionConfigTest extends AppTestBase {

    private AlertDialog openCheckScreenWith(String database) throws Exception {
        useData(FirebaseDatabase.DATA_PROPERTY, writeTempFile(database));
        // Without the reset, a dialog from an earlier opening would be returned and the null
        // checks would fail.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String version(int code, boolean forced) {
        // version(3, true) gives appVersionCode 3 with forceUpgradeApp true. The installed app
        // stays below 3 until the last test raises it.
        return "{\"appVersionCode\": " + code + ", \"forceUpgradeApp\": " + forced
                + ", \"playstoreUrl\": \"http://127.0.0.1:8765/store/apps/details?id=\"}";
    }

    @Test
    public void databaseConfigIsStoredInPrefs() {
        // No database file is set here, so the default database data is read.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        assertEquals("http://127.0.0.1:8765/store/apps/details?id=", prefs.getPlayStoreUrlForPackageVerification());
        assertEquals(404, prefs.getHttpPackageNotExistCode1());
        assertEquals(410, prefs.getHttpPackageNotExistCode2());
        assertFalse(prefs.getIsConsiderHttpPackageNotExistCode2());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void unreadableDatabaseLeavesPrefsAsTheyWere() {
        // The file does not exist, so the read fails and the store URL stays at its built-in
        // default.
        useData(FirebaseDatabase.DATA_PROPERTY, new File("missing-database.json"));
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        assertEquals("https://play.google.com/store/apps/details?id=", prefs.getPlayStoreUrlForPackageVerification());
    }

    @Test
    public void newerVersionAsksToUpgradeAndRemindLaterWaitsTwoDays() throws Exception {
        AlertDialog dialog = openCheckScreenWith(version(3, false));
        assertEquals(app.getString(R.string.appUpgrade), shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).isCancelable());
        // The negative button is remind later, and pressing it saves the current time as the
        // remind-later timestamp.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertNotEquals(0, prefs.getRemindLaterTimestamp());
        assertNull(openCheckScreenWith(version(3, false)));
        // The next test shows that a forced upgrade ignores remind-later, so this null means
        // version 2 is not above the installed version.
        assertNull(openCheckScreenWith(version(2, true)));
    }

    @Test
    public void forcedUpgradeCannotBeCancelledOrPutOff() throws Exception {
        // Remind-later is set just now, yet the forced dialog below still appears.
        prefs.setRemindLaterTimestamp();
        AlertDialog dialog = openCheckScreenWith(version(3, true));
        assertEquals(app.getString(R.string.appUpgrade), shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        // The remind-later button is hidden, so the dialog can only be answered by upgrading.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // Left before the read ends: no dialog on the finished screen.
        ShadowAlertDialog.reset();
        // Only created and then finished, so the database answer arrives after the activity is
        // finishing.
        Robolectric.buildActivity(MainActivity.class).create().get().finish();
        idle(100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The installed app is already at that version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 3;
        assertNull(openCheckScreenWith(version(3, true)));
    }
}

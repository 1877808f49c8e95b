/*
 * Base for tests that drive the check screen. Before each test it starts the store server, opens
 * MainActivity and keeps its name field and status line. After each test it stops the server. The
 * helpers type and submit a name and wait, read the visible status text or null, and take and
 * dismiss the newest dialog.
 */
package com.mibenor.packageavailabilitychecker;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import playstore.PlayStoreServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The check screen, opened as the splash opens it, with the Play Store stand-in running and the
 * app version config read.
 */
public abstract class CheckScreenTestBase extends AppTestBase {
    protected PlayStoreServer store;
    protected MainActivity main;
    protected EditText field;
    protected TextView status;

    @Before
    public void openCheckScreen() throws Exception {
        store = PlayStoreServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        field = main.findViewById(R.id.edt_package_name);
        status = main.findViewById(R.id.txt_status);
        // Idling 100 ms lets the screen's startup config read finish before a test types.
        idle(100);
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Types the name, taps Check and waits for an answer or a dialog. */
    protected void check(String name) throws Exception {
        field.setText(name);
        // Read after setText and before the tap, so that a dialog raised by this check differs
        // from it by identity.
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        main.findViewById(R.id.txt_check).performClick();
        awaitAnswer(before);
    }

    protected void awaitAnswer(AlertDialog before) throws Exception {
        awaitCheckAnswer(main, before);
    }

    protected String statusText() {
        // Null while the line is hidden, so a cleared answer compares as null rather than as stale
        // text.
        return status.getVisibility() == View.VISIBLE ? status.getText().toString() : null;
    }

    protected boolean existingAppButtonShown() {
        return main.findViewById(R.id.btnExistingApp).getVisibility() == View.VISIBLE;
    }

    protected String status(int messageId) {
        // Builds the full line the screen shows: the status label, one space, then the message.
        return main.getString(R.string.status) + " " + main.getString(messageId);
    }

    /** The latest dialog's title, which is then dismissed. */
    protected String takeDialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        String title = shadowOf(dialog).getTitle().toString();
        dialog.dismiss();
        // Reset so that later checks of the latest dialog see only dialogs shown after this one.
        ShadowAlertDialog.reset();
        return title;
    }
}

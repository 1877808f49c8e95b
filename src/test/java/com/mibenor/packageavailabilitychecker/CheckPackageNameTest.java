/*
 * Tests the check screen's package name lookup against the local store server. It covers the
 * status line and existing-app button for found and unknown names, and how typing and keyboard
 * actions start or reset a check. It also covers the dialogs for blank, malformed or offline
 * input, and how other HTTP answers become not found, error or no internet access through the
 * prefs' not-exist codes.
 */
package com.mibenor.packageavailabilitychecker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckPackageNameTest extends CheckScreenTestBase {

    @Test
    public void listedNameExistsUnlistedDoesNotAndTypingResets() throws Exception {
        // The first name is one the server lists, so the status says it exists and the button
        // appears.
        check("com.whatsapp");
        assertEquals(status(R.string.statusAlreadyExist), statusText());
        assertTrue(existingAppButtonShown());

        // Any edit clears the previous answer at once. The surrounding spaces do not get the name
        // rejected as malformed, unlike the inner space later on.
        field.setText(" com.example.unknown ");
        assertNull(statusText());
        assertFalse(existingAppButtonShown());

        main.findViewById(R.id.txt_check).performClick();
        // Verifying is shown as soon as the tap is handled, before any reply.
        assertEquals(status(R.string.statusVerifying), statusText());
        awaitAnswer(null);
        assertEquals(status(R.string.statusNotExist), statusText());
        assertFalse(existingAppButtonShown());

        // An answer for a name that was edited before it came is not shown beside the new name.
        field.setText("com.whatsapp");
        main.findViewById(R.id.txt_check).performClick();
        field.setText("com.example.unknown");
        main.findViewById(R.id.txt_check).performClick();
        // awaitAnswer ends on whichever reply is shown first, so these asserts hold only if the
        // earlier name's reply was dropped.
        awaitAnswer(null);
        assertEquals(status(R.string.statusNotExist), statusText());
        assertFalse(existingAppButtonShown());
    }

    @Test
    public void enterKeyAndDoneActionStartCheck() throws Exception {
        field.setText("com.whatsapp");
        // IME_ACTION_DONE starts a check just as the Check tap does.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(status(R.string.statusVerifying), statusText());
        awaitAnswer(null);
        assertEquals(status(R.string.statusAlreadyExist), statusText());

        field.setText("com.example.unknown");
        // Enter is sent as a down and up pair, the way a hardware key press arrives.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(status(R.string.statusVerifying), statusText());
        awaitAnswer(null);
        assertEquals(status(R.string.statusNotExist), statusText());
    }

    @Test
    public void badInputAndNoNetworkShowDialogsAndSendNothing() throws Exception {
        // Blank input gives inputRequired, and a space inside a name gives incorrectInput.
        check("   ");
        assertEquals(main.getString(R.string.inputRequired), takeDialogTitle());
        check("com.example app");
        assertEquals(main.getString(R.string.incorrectInput), takeDialogTitle());
        // With no active network, the check stops at the noIntCon dialog and the status line stays
        // hidden.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        check("com.whatsapp");
        assertEquals(main.getString(R.string.noIntCon), takeDialogTitle());
        assertNull(statusText());
    }

    @Test
    public void serverAnswersOtherThanFoundAndNotFound() throws Exception {
        int closedPort;
        // Port 0 binds a free port, which is closed again at once, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String storeUrl = prefs.getPlayStoreUrlForPackageVerification();
        // A refused connection gives the noInternetAccess dialog and status message, an Answers
        // event and a Crashlytics log entry.
        prefs.setPlayStoreUrlForPackageVerification("http://127.0.0.1:" + closedPort + "/store/apps/details?id=");
        check("com.example.unknown");
        assertEquals(main.getString(R.string.noInternetAccess), takeDialogTitle());
        assertEquals(status(R.string.noIntAccessMsg), statusText());
        assertTrue(ShadowLog.getLogsForTag("Answers").toString().contains("NoInternetAccess"));
        assertFalse(ShadowLog.getLogsForTag("Crashlytics").isEmpty());

        // 404 is neither code 1 nor, while its flag is off, code 2.
        prefs.setPlayStoreUrlForPackageVerification(storeUrl);
        prefs.setHttpPackageNotExistCode1(410);
        prefs.setHttpPackageNotExistCode2(404);
        check("com.example.unknown");
        assertEquals(main.getString(R.string.error), takeDialogTitle());
        assertEquals(status(R.string.somethingWentWrong), statusText());

        // With code 2 considered, the server's 404 counts as not found. takeDialogTitle reset the
        // dialog record, so null means no dialog was shown.
        prefs.setIsConsiderHttpPackageNotExistCode2(true);
        check("com.example.other");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(status(R.string.statusNotExist), statusText());
    }
}

/*
 * Drives the app end to end from a single test method. start runs a local store server, builds the
 * splash from the launcher intent, waits for it to start the check screen and builds that screen
 * from the intent it sent. check fills in each requested name and prints the status line, any new
 * dialog's title and message, and whether the existing-app button is visible. The server is
 * stopped in a finally block, so a failing check still releases it.
 */
package com.mibenor.packageavailabilitychecker;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity;
import com.mibenor.packageavailabilitychecker.framework.view.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import playstore.PlayStoreServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (./start NAME...): runs the app in Robolectric, its host, from the launcher intent,
 * with the Play Store stand-in on 127.0.0.1. After the splash hands over to the check screen, it
 * types each name given (start.packages, "|" between names), taps Check, waits for the answer and
 * prints what the screen shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        PlayStoreServer store = PlayStoreServer.start();
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            System.out.println("Splash screen shown");
            // Waits up to idleUntil's ten seconds. peek leaves the intent queued for the get call
            // just below.
            idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            System.out.println("Check screen shown, splash finished: " + splash.isFinishing());
            // Lets the check screen's startup work run before any name is typed.
            idle(100);
            String names = System.getProperty("start.packages");
            // Without the property, no names are checked. The -1 limit keeps empty names, so
            // "a||b" checks a, an empty name and then b.
            for (String name : names == null ? new String[0] : names.split("\\|", -1)) {
                check(main, name);
            }
        } finally {
            store.stop();
        }
    }

    private static void check(MainActivity main, String name) throws Exception {
        TextView status = main.findViewById(R.id.txt_status);
        // The dialog from before the tap is kept so that a dialog raised by this check can be told
        // apart by identity.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) main.findViewById(R.id.edt_package_name)).setText(name);
        main.findViewById(R.id.txt_check).performClick();
        awaitCheckAnswer(main, before);
        System.out.println("Package name: \"" + name + "\"");
        System.out.println("  status line: " + (status.isShown() ? status.getText() : "(hidden)"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog newer than the one before the tap is printed, and it is dismissed so it
        // does not cover the screen for the next name.
        if (dialog != before && dialog != null) {
            System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage());
            dialog.dismiss();
        }
        System.out.println("  existing-app button shown: "
                + (main.findViewById(R.id.btnExistingApp).getVisibility() == View.VISIBLE));
    }
}

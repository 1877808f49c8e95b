/*
 * Tests the check screen's navigation drawer and menu. The home button opens and closes the
 * drawer, and back closes an open drawer before it finishes the activity. The share, rate and
 * contact items are checked through the intents they start. Activities resolve through
 * Robolectric's package manager, so each test installs viewers or packages, or turns activity
 * checking on, to steer which branch an item takes.
 */
package com.mibenor.packageavailabilitychecker;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTestBase {
    /**
     * The share text and the web rate page are both this prefix plus the app's own package name.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    private MainActivity main;
    private DrawerLayout drawer;
    private NavigationView navigation;

    @Before
    public void openCheckScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = main.findViewById(R.id.drawer_layout);
        navigation = main.findViewById(R.id.nav_view);
        idle(100);
    }

    private void select(int itemId) {
        // Calls the listener directly. Idling 500 ms lets the drawer close and work posted by the
        // item run.
        main.onNavigationItemSelected(navigation.getMenu().findItem(itemId));
        idle(500);
    }

    /** The host draws no frames by itself: the drawer's slide moves on as each frame is drawn. */
    private void drawFrames() {
        // Forty 16 ms frames, 640 ms in all, let the slide finish before the drawer state is read.
        for (int i = 0; i < 40; i++) {
            idle(16);
            drawer.computeScroll();
        }
        idle(16);
    }

    @Test
    public void homeButtonTogglesDrawerAndBackClosesItFirst() {
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        drawFrames();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        drawFrames();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        drawFrames();
        // With the drawer open, the first back only closes it and the activity stays. The second
        // back finishes it.
        main.onBackPressed();
        drawFrames();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareSendsTextWithStoreUrlAndLogsEvent() {
        select(R.id.action_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check whether a package name is taken on the Play Store: " + STORE_URL + main.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Analytics events are checked through their log lines under the FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("SideMenuShareClicked"));
    }

    /** Installs an app whose activity views URIs of the scheme. */
    private void installViewerOf(String scheme) throws Exception {
        ComponentName viewer = new ComponentName("com.example." + scheme, "Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        // The component is registered before its filter, so the filter attaches to a known
        // activity.
        packageManager.addActivityIfNotPresent(viewer);
        packageManager.addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void rateOpensStoreAppOrFallsBackToWebPage() throws Exception {
        // With checkActivities on, starting an intent that no activity resolves throws. Only the
        // https viewer installed next can take the rate link.
        shadowOf(app).checkActivities(true);
        installViewerOf("https");
        select(R.id.action_rate);
        // With no market viewer installed, rate falls back to the web store page.
        assertEquals(Uri.parse(STORE_URL + main.getPackageName()), shadowOf(main).getNextStartedActivity().getData());

        // Once market URIs resolve, the store app link is used instead.
        installViewerOf("market");
        select(R.id.action_rate);
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()),
                shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void contactUsesGmailElseMailChooserElseToast() {
        // Checking is off and the mail package is not installed, so a SENDTO chooser is started.
        select(R.id.action_mail);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // getSchemeSpecificPart drops the mailto scheme and leaves just the recipient.
        assertEquals("feedback@developer.example", mail.getData().getSchemeSpecificPart());

        // With checking on and no mail app installed, the start fails and the problem_email toast
        // is shown instead.
        shadowOf(app).checkActivities(true);
        select(R.id.action_mail);
        assertEquals(main.getString(R.string.problem_email), ShadowToast.getTextOfLatestToast());

        // Checking is turned off again because the package installed below has no activity
        // registered that could resolve.
        shadowOf(app).checkActivities(false);
        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "com.google.android.gm";
        shadowOf(app.getPackageManager()).installPackage(gmail);
        select(R.id.action_mail);
        Intent compose = shadowOf(main).getNextStartedActivity();
        // With that package present, its compose activity is targeted directly, and the recipient
        // goes in EXTRA_EMAIL.
        assertEquals("com.google.android.gm.ComposeActivityGmail", compose.getComponent().getClassName());
        assertEquals("feedback@developer.example", compose.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}

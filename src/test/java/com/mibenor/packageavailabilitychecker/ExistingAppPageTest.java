/*
 * Follows a found name from the check screen to the existing-app page. The button starts
 * ExistingAppActivity with the store page URL in urlToLoad. The page loads that URL into its web
 * view, shows a wait overlay and adds one delayed ad. Once loading finishes, the overlay hides
 * after a delay.
 */
package com.mibenor.packageavailabilitychecker;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.mibenor.packageavailabilitychecker.framework.view.activities.ExistingAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ExistingAppPageTest extends CheckScreenTestBase {

    @Test
    public void existingAppButtonOpensStorePageAndWaitOverlayHidesAfterLoad() throws Exception {
        check("com.whatsapp");
        main.findViewById(R.id.btnExistingApp).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The store prefix from prefs followed by the checked name.
        String url = "http://127.0.0.1:8765/store/apps/details?id=com.whatsapp";
        assertEquals(ExistingAppActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("urlToLoad"));

        ExistingAppActivity page = Robolectric.buildActivity(ExistingAppActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        LinearLayout wait = page.findViewById(R.id.linPlsWait);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, wait.getVisibility());
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.linDelayAds)).getChildCount());

        // The shadow web view loads nothing, so page completion is triggered by calling the client
        // directly.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        // The overlay is still up after 3900 ms and gone by 4100 ms, so the hide delay falls
        // between the two.
        idle(3900);
        assertEquals(View.VISIBLE, wait.getVisibility());
        idle(200);
        assertEquals(View.GONE, wait.getVisibility());
    }
}

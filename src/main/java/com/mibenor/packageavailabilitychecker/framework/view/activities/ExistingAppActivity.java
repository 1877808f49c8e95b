/*
 * Shows a web page whose URL arrives in the launching intent under Constants.URL_TO_LOAD, with a
 * please-wait panel over it. initViews shows the panel, which also adds the delay ad when config
 * allows it, and then starts the load. Each finished page schedules a hide through the shared
 * handler four seconds later, and that hide also shows the existing-app interstitial. onDestroy
 * clears the handler.
 */
package com.mibenor.packageavailabilitychecker.framework.view.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.mibenor.packageavailabilitychecker.R;
import com.mibenor.packageavailabilitychecker.common.app.Constants;

public class ExistingAppActivity extends BaseActivity {

    WebView webView;
    LinearLayout linDelayAds;
    LinearLayout linPlsWait;
    Handler handler;

    @Override
    protected void initViews(View view) {

        // Created before the WebViewClient below, whose callback posts to it. Handler() binds to
        // the main thread's looper because initViews runs in onCreate.
        handler = new Handler();
        webView = findViewById(R.id.webview);
        linDelayAds = findViewById(R.id.linDelayAds);
        linPlsWait = findViewById(R.id.linPlsWait);

        showhideLinPlsWait(true);
        webView.setWebViewClient(new WebViewClient() {    //set WebViewClient to open links in app itself

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // With 4000 ms, a page that finishes at time t hides the panel at t plus four
                // seconds. Every onPageFinished posts another hide.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showhideLinPlsWait(false);
                    }
                }, 4000);

                super.onPageFinished(view, url);
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Missing extras or an empty URL leave the page unloaded, so onPageFinished never fires
        // and the panel stays visible.
        if (bundle != null) {
            String urlToLoad = bundle.getString(Constants.URL_TO_LOAD);
            if (!TextUtils.isEmpty(urlToLoad)) {
                webView.loadUrl(urlToLoad);
            }
        }
    }

    private void showDelayLayoutAds() {
        if (linDelayAds != null && config.isShowExistingActivityBOSEnabled()) {
            linDelayAds.addView(admobAdsUtil.getExistingAppActivityBOS());
        }
    }

    private void showhideLinPlsWait(boolean show) {
        if (linPlsWait != null) {
            if (show) {
                linPlsWait.setVisibility(View.VISIBLE);
                showDelayLayoutAds();
            } else {
                linPlsWait.setVisibility(View.GONE);
                admobAdsUtil.showInterstitialExistingAppAct();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending hides would keep this activity alive and show an interstitial after it is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_existing_app;
    }
}

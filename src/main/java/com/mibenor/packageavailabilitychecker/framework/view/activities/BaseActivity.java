/*
 * Gives the activities that extend it a shared screen. onCreate injects config, prefs and
 * admobAdsUtil, inflates the subclass layout into content_detail of activity_base, hands that view
 * to initViews, and then adds a bottom banner when config allows it. Subclasses supply getLayoutId
 * and initViews, and can use the injected fields from initViews on, because injection runs first.
 */
package com.mibenor.packageavailabilitychecker.framework.view.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mibenor.packageavailabilitychecker.R;
import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;
import com.mibenor.packageavailabilitychecker.common.utils.AdmobAdsUtil;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity{

    /**
     * Left package-private so the injector in this package can assign it directly.
     */
    @Inject Config config;
    @Inject Prefs prefs;
    @Inject AdmobAdsUtil admobAdsUtil;
    private LinearLayout linBannerAd;
    private View mInflatedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageCheckerApplication.getAppComponent().inject(this);
        setContentView(R.layout.activity_base);
        FrameLayout contentLayout = findViewById(R.id.content_detail);
        // Inflated without a parent and then attached, so the subclass views are already in the
        // window before initViews runs, and findViewById finds them there.
        mInflatedView = getLayoutInflater().inflate(getLayoutId(), null);
        contentLayout.addView(mInflatedView);
        initViews(mInflatedView);
        linBannerAd = findViewById(R.id.linBannerAd);
        showAds();
    }

    private void showAds() {
        if (config.isBaseActivityBOSEnabled()) {
            linBannerAd.addView(admobAdsUtil.getBaseActivityBBottom());
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

}

/*
 * Runs the splash screen: onCreate injects Config and AdmobAdsUtil, starts a remote-config fetch,
 * adds the enabled ad banners and hides the logo at scale zero. The first pre-draw pass of the
 * content view starts a circular reveal. When the reveal ends, the logo scales in while the
 * background cycles through three colours. When the logo animation ends, a delayed runnable opens
 * MainActivity and finishes this screen, and onDestroy cancels that pending start.
 */
package com.mibenor.packageavailabilitychecker.framework.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.mibenor.packageavailabilitychecker.R;
import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.utils.AdmobAdsUtil;
import com.mibenor.packageavailabilitychecker.common.utils.AppAnimation;
import com.mibenor.packageavailabilitychecker.common.utils.remoteconfig.RemoteConfigUtil;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

import javax.inject.Inject;

public class SplashActivity extends AppCompatActivity implements ViewTreeObserver.OnPreDrawListener {

    @Inject
    Config mConfig;
    @Inject
    AdmobAdsUtil admobAdsUtil;
    /**
     * Default delay in milliseconds; onCreate replaces it with the configured value before
     * anything reads it.
     */
    private long mSplashTimeout = 1200;
    private Handler mHandler;
    private Runnable myRunnable;
    private ImageView img_splash;
    private LinearLayout mContentView, mLinAd;
    private SupportAnimator mAnimator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must precede the reads of mConfig and admobAdsUtil below; without it both
        // fields are still null there.
        PackageCheckerApplication.getAppComponent().inject(this);

        setContentView(R.layout.activity_splash);

        getRemoteConfigFromServer();

        mSplashTimeout = mConfig.getSplashScreenTimeOutInMillis();
        initViews();
        // Scale zero keeps the logo invisible until getLogoIntoView grows it after the reveal
        // finishes.
        img_splash.setScaleX(0);
        img_splash.setScaleY(0);

        mHandler = new Handler();
        // Posted only when the logo animation ends; finish() drops the splash from the back stack,
        // so Back from MainActivity does not return here.
        myRunnable = new Runnable() {

            @Override
            public void run() {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        };

        showAds();
        // This observer belongs to the content view (see getViewTreeObserver below), so the reveal
        // starts only once layout has given that view its size.
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    private void initViews() {
        img_splash = findViewById(R.id.img_splash);
        mLinAd = findViewById(R.id.linADAdmob);
        mContentView = findViewById(R.id.content);
    }

    /**
     * To show Ad banner on that back view
     */
    private void showAds() {
        //Setting Ads in splash screen
        if (mConfig.isSplashBOSEnabled()) {
            // Each banner is added only when its own flag is set, and the order of the addView
            // calls sets their order inside mLinAd.
            mLinAd.addView(admobAdsUtil.getSplashBOS());
        }
        if (mConfig.isSplashBBottomE()) {
            mLinAd.addView(admobAdsUtil.getSplashBBottom());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses whichever banners exist; onResume resumes them under the same null checks.
        if (admobAdsUtil != null) {
            if (admobAdsUtil.getSplashBBottom() != null) {
                admobAdsUtil.getSplashBBottom().pause();
            }
            if (admobAdsUtil.getSplashBOS() != null) {
                admobAdsUtil.getSplashBOS().pause();
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Left before the timeout: the pending start is dropped, and a logo animation that ends
        // later posts none.
        mHandler.removeCallbacks(myRunnable);
        myRunnable = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (admobAdsUtil != null) {
            if (admobAdsUtil.getSplashBBottom() != null) {
                admobAdsUtil.getSplashBBottom().resume();
            }
            if (admobAdsUtil.getSplashBOS() != null) {
                admobAdsUtil.getSplashBOS().resume();
            }

        }

        super.onResume();
    }

    /*
     * get data from server
     */
    private void getRemoteConfigFromServer() {
        // Getting remote config data from server
        RemoteConfigUtil utilsRemote = new RemoteConfigUtil();
        utilsRemote.fetchNewConfigFromServer(this);
    }


    @Override
    public boolean onPreDraw() {
        // Removing the listener first makes the reveal start exactly once; returning true lets
        // this frame draw.
        getViewTreeObserver().removeOnPreDrawListener(this);

        startRevealTransition();

        return true;
    }


    protected View getRootView() {
        return mContentView;
    }

    /**
     * A helper, not an Activity method: it returns the content view's observer, not the window's.
     */
    protected ViewTreeObserver getViewTreeObserver() {
        return getRootView().getViewTreeObserver();
    }


    /**
     *Circular Reveal Animation when activity starts
     */
    protected void startRevealTransition() {


        // The circle grows from the view's right and bottom edges, from radius 0 to the diagonal,
        // so it covers the whole view; for 1080×1920 the end radius is about 2203.
        mAnimator = ViewAnimationUtils.createCircularReveal(
                getRootView(),
                getRootView().getRight(),
                getRootView().getBottom(),
                0,
                hypo(getRootView().getHeight(),
                        getRootView().getWidth()));

        mAnimator.setDuration(600);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addListener(animatorListener);
        mAnimator.start();
    }



    SupportAnimator.AnimatorListener animatorListener = new SupportAnimator.AnimatorListener() {
        @Override
        public void onAnimationStart() {
        }

        // The logo scale and the colour change start together, and the end of the logo animation
        // schedules the move to MainActivity.
        @Override
        public void onAnimationEnd() {
            getLogoIntoView();
            startBackgroundColorChange(mContentView);
        }

        @Override
        public void onAnimationCancel() {
        }

        @Override
        public void onAnimationRepeat() {
        }
    };


    /**
     * Length of the diagonal, sqrt(a² + b²); for example, 3 and 4 give 5.
     */
    public static float hypo(float a, float b) {
        return (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
    }

    private void getLogoIntoView() {
        AppAnimation.setScalingSplashAnimation(img_splash, 700, new AppAnimation.IAnimationListener() {
            @Override
            public void onAnimationEnd() {
                // The delay counts from the end of the logo animation, so MainActivity opens about
                // mSplashTimeout ms after the logo is fully shown.
                if(mHandler != null && myRunnable != null) {
                    mHandler.postDelayed(myRunnable, mSplashTimeout);
                }
            }
        });
    }


    private void startBackgroundColorChange(final View view){

        // ArgbEvaluator blends the channels through the three colours, so each of the two colour
        // steps takes half of the 1000 ms.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                ContextCompat.getColor(this, R.color.green_accent_200),
                ContextCompat.getColor(this, R.color.colorAmber200),
                ContextCompat.getColor(this, R.color.colorPrimary)
        );

        colorAnimation.setDuration(1000); // milliseconds

        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The evaluator yields a packed ARGB int, which is why the cast to int is used
                // directly as a colour.
                view.setBackgroundColor((int) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();

    }
}

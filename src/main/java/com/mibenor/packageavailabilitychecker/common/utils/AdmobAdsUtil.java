/*
 * Builds AdMob banner and interstitial ads and reads their ad unit IDs from a JSON document. The
 * constructor injects its dependencies and then resolves the ad unit model. It uses the JSON
 * stored in Prefs, or else a bundled asset, and takes the model's release section as the ad
 * details. Each banner has a load method, gated by a Config flag, that builds an AdView, sets its
 * size and unit and starts a request. Its get method calls load and then detaches the view from
 * any old parent. getAdUnitJSONFile refreshes the JSON from Firebase Storage when the stored copy
 * has expired or an update is forced, and swaps in the new models. Interstitials are built,
 * loaded, and loaded again after each close.
 */
package com.mibenor.packageavailabilitychecker.common.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;
import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.app.Constants;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.models.AdDetailsModel;
import com.mibenor.packageavailabilitychecker.common.models.AdUnitModel;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;
import com.mibenor.packageavailabilitychecker.common.utils.Analytics.AnalyticsConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class AdmobAdsUtil {

    public static final String TAG = AdmobAdsUtil.class.getCanonicalName();

    public static final String ADMOB_DEFAULT_BANNER_DEBUG_ID = "ca-app-pub-3940256099942544/6300978111";

    /**
     * Fallback unit used by setBannerAdsAttributes when the details model gives an empty banner
     * ID.
     */
    public static final String ADMOB_DEFAULT_BANNER_RELEASE_ID = "ca-app-pub-3940256099942544/6300978111";

    /**
     * These package-private fields are set by AdmobAdsUtil_MembersInjector and stay null until the
     * constructor's inject call.
     */
    @Inject
    Config config;
    @Inject
    AdRequest mAdRequest;
    @Inject
    Prefs prefs;
    @Inject
    PackageCheckerApplication appContext;

    //banner ad units
    AdView baseActivityBBottom, splashBBottom, splashBOS, showExistingActivityBOS, baseActivityBOS;

    /**
     * Set by each banner's listener; while a flag is false, the next load call builds a new view,
     * including while the first request is still pending.
     */
    boolean isSplashBBottomLoaded = false, isSplashBOSLoaded = false, isShowExistingBOSLoaded = false, isBaseActivityBOSLoaded = false;

    //interstitial ad units
    InterstitialAd intExistingAppAck, interstitialAfterPackageCheck;

    /**
     * Cached parsed models; a successful download replaces the first and clears the second.
     */
    private AdUnitModel adUnitModel;
    private AdDetailsModel adDetailsModel;

    public AdmobAdsUtil() {
        // Must run first, because getAdUnitModel reads prefs and appContext.
        PackageCheckerApplication.getAppComponent().inject(this);
        adUnitModel = getAdUnitModel();
        // The field is still null here, so getAdDetailModel derives it from the model loaded just
        // above.
        adDetailsModel = getAdDetailModel();
    }

    public void loadSplashBBottom() {
        // When the banner is disabled, nothing is built and the field keeps its old value,
        // possibly null, which getSplashBBottom then returns.
        if (!config.isSplashBBottomE()) {
            LogUtil.i(TAG, "return");
            return;
        }
        // Example: the first call builds a view with the flag false; if a second call comes before
        // onAdLoaded, it builds a fresh view and starts a new request.
        if (splashBBottom == null || !isSplashBBottomLoaded) {
            splashBBottom = new AdView(appContext);
            setBannerAdsAttributes(splashBBottom, Constants.BOTTOM_BANNER_AD_SIZE, getAdDetailModel().getSplashBBottom());
            splashBBottom.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    isSplashBBottomLoaded = true;
                    LogUtil.i(TAG, "splashBBottom : loaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    isSplashBBottomLoaded = false;
                    LogUtil.i(TAG, "AsplashBBottom : failed");
                }
            });
        }

    }

    public AdView getSplashBBottom() {
        // Loading first means the caller gets either the cached loaded banner or one whose request
        // has just started.
        loadSplashBBottom();
        // A View may have only one parent, so detaching it lets the caller add it to a new layout
        // without an IllegalStateException.
        removeViewParent(splashBBottom);
        return splashBBottom;
    }

    public void loadSplashBOS() {

        if (!config.isSplashBOSEnabled()) {
            LogUtil.i(TAG, "return");
            return;
        }
        // Same reuse rule as the bottom splash banner: only a view whose last request succeeded is
        // kept.
        if (splashBOS == null || !isSplashBOSLoaded) {
            splashBOS = new AdView(appContext);
            setBannerAdsAttributes(splashBOS, Constants.ON_SCREEN_BANNER_AD_SIZE, getAdDetailModel().getSplashBBottom());
            splashBOS.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    isSplashBOSLoaded = true;
                    LogUtil.i(TAG, "splashBBottom : loaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    isSplashBOSLoaded = false;
                    LogUtil.i(TAG, "AsplashBBottom : failed");
                }
            });
        }

    }

    public AdView getSplashBOS() {
        loadSplashBOS();
        removeViewParent(splashBOS);
        return splashBOS;
    }

    public void loadShowExistingBOS() {

        if (!config.isShowExistingActivityBOSEnabled()) {
            LogUtil.i(TAG, "return");
            return;
        }
        // Rebuilt whenever the previous request failed or has not finished yet.
        if (showExistingActivityBOS == null || !isShowExistingBOSLoaded) {
            showExistingActivityBOS = new AdView(appContext);
            setBannerAdsAttributes(showExistingActivityBOS, Constants.ON_SCREEN_BANNER_AD_SIZE, getAdDetailModel().getExistingAppBOS());
            showExistingActivityBOS.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    isShowExistingBOSLoaded = true;
                    LogUtil.i(TAG, "splashBBottom : loaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    isShowExistingBOSLoaded = false;
                    LogUtil.i(TAG, "AsplashBBottom : failed");
                }
            });
        }
    }

    public AdView getExistingAppActivityBOS() {
        loadShowExistingBOS();
        removeViewParent(showExistingActivityBOS);
        return showExistingActivityBOS;
    }

    public void loadBaseBBottom() {
        // Has no config check and no caching: every call replaces the previous view with a new one
        // and a new request.
        baseActivityBBottom = new AdView(appContext);
        setBannerAdsAttributes(baseActivityBBottom, Constants.BOTTOM_BANNER_AD_SIZE, getAdDetailModel().getBaseActivityBBottom());
        baseActivityBBottom.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LogUtil.i(TAG, "baseActivityBBottom : loaded");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                LogUtil.i(TAG, "baseActivityBBottom : failed");
            }
        });
    }

    public AdView getBaseActivityBBottom() {
        // No detach is needed, because the view returned was just created and has no parent.
        loadBaseBBottom();
        return baseActivityBBottom;
    }

    public void loadBaseActivityBOS() {

        if (!config.isSplashBOSEnabled()) {
            LogUtil.i(TAG, "return");
            return;
        }
        // Built only once; a failed load does not cause a rebuild, because this check ignores the
        // loaded flag.
        if (baseActivityBOS == null) {
            baseActivityBOS = new AdView(appContext);
            setBannerAdsAttributes(baseActivityBOS, Constants.ON_SCREEN_BANNER_AD_SIZE, getAdDetailModel().getBaseActivityBOS());
            baseActivityBOS.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    isBaseActivityBOSLoaded = true;
                    LogUtil.i(TAG, "splashBBottom : loaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    isBaseActivityBOSLoaded = false;
                    LogUtil.i(TAG, "AsplashBBottom : failed");
                }
            });
        }
    }

    public AdView getBaseActivityBOS() {
        loadBaseActivityBOS();
        removeViewParent(baseActivityBOS);
        return baseActivityBOS;
    }

    /**
     * Does nothing when the view or the details model is null; an empty unit ID is replaced by the
     * fallback and logged.
     */
    public void setBannerAdsAttributes(AdView adView, AdSize adSize, String adUnitId) {
        if (adView != null && getAdDetailModel() != null) {
            if (TextUtils.isEmpty(adUnitId)) {
                adUnitId = ADMOB_DEFAULT_BANNER_RELEASE_ID;
                FabricUtil.logMessage("setOnScreenBannerAdsAttributes: banner ad unit is null");
            }
            adView.setAdSize(adSize);
            adView.setAdUnitId(adUnitId);
            // The request starts at once with the shared injected AdRequest, before the caller
            // attaches its listener.
            adView.loadAd(mAdRequest);
        }
    }

    /**
     * Synchronized together with getAdUnitModel so the lazy setup runs once; it runs again after a
     * download clears adDetailsModel.
     */
    public synchronized AdDetailsModel getAdDetailModel() {
        if (adDetailsModel == null) {
            adDetailsModel = getAdUnitModel().getRelease();
        }
        LogUtil.i(TAG, "model");
        return adDetailsModel;
    }

    public synchronized AdUnitModel getAdUnitModel() {

        // Source order: server JSON stored in Prefs first, then the bundled asset file.
        if (adUnitModel == null) {
            String adUnitJSON = prefs.getAdUnitJSON();
            if (TextUtils.isEmpty(adUnitJSON)) {
                adUnitJSON = FunctionUtils.loadJSONFromAsset(appContext, Constants.AD_UNIT_FILENAME);
            }
            adUnitModel = FunctionUtils.getModelFromJsonString(adUnitJSON, AdUnitModel.class);
        }
        return adUnitModel;
    }

    /**
     * Only a ViewGroup parent is detached; any other kind of parent is left as it is.
     */
    private static void removeViewParent(AdView adView) {
        if (adView != null && adView.getParent() != null) {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup parentLayout = (ViewGroup) parent;
                parentLayout.removeView(adView);
            }
        }
    }

    public void getAdUnitJSONFile() {
        // Both conditions are read before deciding, so the force-update event is logged even when
        // the copy has also expired.
        boolean isGetOtherAdUnitFromServerExpired = isGetAdUnitJSONFromServerExpired();
        boolean forceUpdateAdUnitJSONFile = prefs.isForceUpdateAdUnit();
        if (forceUpdateAdUnitJSONFile) {
            FATracker.logCustomEvent(AnalyticsConstants.ForceUpdate.AD_UNIT);
        }
        // Example: last fetch three hours ago and no force flag means an early return with no
        // network call.
        if (!isGetOtherAdUnitFromServerExpired && !forceUpdateAdUnitJSONFile) {
            return;
        }
        StorageReference otherAdUnitJSONRef = PackageCheckerApplication.getApplicationInstance().getAdUnitJSONFileRef();

        try {
            // If creating the temporary file throws IOException, the download is skipped and only
            // a stack trace is printed.
            final File localFile = File.createTempFile("adunit", "json");
            // The listener runs after the download ends, so this method returns before the stored
            // JSON or the models change.
            otherAdUnitJSONRef.getFile(localFile).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<FileDownloadTask.TaskSnapshot> task) {
                    if (task.isSuccessful() && task.isComplete()) {
                        try {
                            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(localFile), "UTF-8"));
                            String line;
                            StringBuilder sb = new StringBuilder();
                            // readLine drops line breaks, so the lines are joined with no
                            // separator between them.
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }
                            br.close();
                            String strJSON = sb.toString();
                            // An empty result leaves the stored JSON and the timestamp untouched,
                            // so the next call tries again.
                            if (!TextUtils.isEmpty(strJSON)) {
                                FATracker.logCustomEvent(AnalyticsConstants.FetchSuccessful.ADUNIT_JSON);
                                prefs.setAdUnitJSON(strJSON);
                                // The timestamp is written only after a non-empty download, so a
                                // failed fetch is retried on the next call.
                                prefs.setAdUnitIdFromServerTimestamp(System.currentTimeMillis());
                                adUnitModel = FunctionUtils.getModelFromJsonString(strJSON, AdUnitModel.class);
                                // Clearing this makes getAdDetailModel read the release section of
                                // the new model; banners already built keep their old unit IDs.
                                adDetailsModel = null;
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The downloaded copy is read or failed: it is not kept in the cache folder.
                    localFile.delete();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isGetAdUnitJSONFromServerExpired() {
        long timestamp = prefs.getAdUnitIdFromServerTimeStamp();
        boolean isExpired = false;
        // refetch at most once a day
        if (System.currentTimeMillis() - timestamp >= 86400000L) {
            isExpired = true;
        }
        return isExpired;
    }

    public void loadInterstitialAfterPackageCheck() {
        if (config.isIntAfterPackageCheckE()) {
            // Each call replaces any interstitial that exists with a new, unloaded one.
            interstitialAfterPackageCheck = new InterstitialAd(PackageCheckerApplication.getApplicationInstance());
            setInterstitialAdUnitId(interstitialAfterPackageCheck, getAdDetailModel().getIntAfterPackageCheck());
            interstitialAfterPackageCheck.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Loading again after a close keeps an ad ready for the next show call.
                    super.onAdClosed();
                    loadInterstitialAd(interstitialAfterPackageCheck);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });
            loadInterstitialAd(interstitialAfterPackageCheck);
        }
    }

    public void showInterstitialAfterPackageCheck() {
        if (config.isIntAfterPackageCheckE()) {
            // When built here, the ad has only just started loading when show() runs on the next
            // line.
            if (interstitialAfterPackageCheck == null) {
                loadInterstitialAfterPackageCheck();
            }
            interstitialAfterPackageCheck.show();
        }
    }

    public void loadInterstitialExistingAppAct() {
        if (config.isIntExistingAppActE()) {
            intExistingAppAck = new InterstitialAd(PackageCheckerApplication.getApplicationInstance());
            setInterstitialAdUnitId(intExistingAppAck, getAdDetailModel().getIntExistingAppAck());
            intExistingAppAck.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitialAd(intExistingAppAck);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });
            loadInterstitialAd(intExistingAppAck);
        }
    }

    public void showInterstitialExistingAppAct() {
        if (config.isIntExistingAppActE()) {
            // Built on first use; like the interstitial after a package check, it is shown
            // straight after its request starts.
            if (intExistingAppAck == null) {
                loadInterstitialExistingAppAct();
            }
            intExistingAppAck.show();
        }
    }

    private void loadInterstitialAd(InterstitialAd interstitialAd) {
        // Skips a null ad and any ad that is already loaded or loading, so repeated calls never
        // start overlapping requests.
        if (interstitialAd != null && !interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
            if (TextUtils.isEmpty(interstitialAd.getAdUnitId())) {
                // Sets a fixed fallback ID when none was set, and logs it.
                interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                FabricUtil.logMessage("Ad unit error : AdmobUtil - loadInterstitialAd - adunit id is null default value set");
            }
            interstitialAd.loadAd(mAdRequest);
        }
    }

    /**
     * An empty ID gets the same fallback as loadInterstitialAd; a null ad is only logged.
     */
    public void setInterstitialAdUnitId(InterstitialAd interstitialAd, String adUnitId) {
        if (interstitialAd != null) {
            if (!TextUtils.isEmpty(adUnitId)) {
                interstitialAd.setAdUnitId(adUnitId);
            } else {
                interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                FabricUtil.logMessage("Ad unit error : AdmobUtil - setInterstitialAdUnitId - adunit id is null default value set");
            }
        } else {
            FabricUtil.logMessage("FunctionUtils :setInterstitialAdUnitId: Interstitial ad or ad model is null ");
        }
    }
}

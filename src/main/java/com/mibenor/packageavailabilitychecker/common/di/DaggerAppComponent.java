/*
 * Builds the app's object graph from one AppModule. initialize wraps each module factory in a
 * cached provider and builds one members injector per target type. Each inject overload then
 * copies the provided values into the fields of the object passed in. DoubleCheck wraps every
 * module provider, so each dependency is created at most once per component and shared by all
 * targets. For example, one Prefs instance reaches RemoteConfigUtil, AdmobAdsUtil, BaseActivity,
 * MainActivity and the other utils. Callers build the component once with
 * builder().appModule(...).build(), then call inject on an object before it reads its injected
 * fields.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication_MembersInjector;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;
import com.mibenor.packageavailabilitychecker.common.utils.AdmobAdsUtil;
import com.mibenor.packageavailabilitychecker.common.utils.AdmobAdsUtil_MembersInjector;
import com.mibenor.packageavailabilitychecker.common.utils.DatabaseRefUtil;
import com.mibenor.packageavailabilitychecker.common.utils.DatabaseRefUtil_MembersInjector;
import com.mibenor.packageavailabilitychecker.common.utils.FunctionUtils;
import com.mibenor.packageavailabilitychecker.common.utils.FunctionUtils_MembersInjector;
import com.mibenor.packageavailabilitychecker.common.utils.ShareUtil;
import com.mibenor.packageavailabilitychecker.common.utils.ShareUtil_MembersInjector;
import com.mibenor.packageavailabilitychecker.common.utils.remoteconfig.RemoteConfigUtil;
import com.mibenor.packageavailabilitychecker.common.utils.remoteconfig.RemoteConfigUtil_MembersInjector;
import com.mibenor.packageavailabilitychecker.common.volley.MakeHttpRequest;
import com.mibenor.packageavailabilitychecker.common.volley.MakeHttpRequest_MembersInjector;
import com.mibenor.packageavailabilitychecker.framework.view.activities.BaseActivity;
import com.mibenor.packageavailabilitychecker.framework.view.activities.BaseActivity_MembersInjector;
import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity;
import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity_MembersInjector;
import com.mibenor.packageavailabilitychecker.framework.view.activities.SplashActivity;
import com.mibenor.packageavailabilitychecker.framework.view.activities.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Config> getConfigProvider;

    private Provider<PackageCheckerApplication> appContextProvider;

    private Provider<Prefs> getPrefsProvider;

    private Provider<AdmobAdsUtil> getAdmobAdsUtilProvider;

    /**
     * androidIdProvider and md5Provider form a chain: md5 is made from androidId, and the ad
     * request is made from md5.
     */
    private Provider<String> androidIdProvider;

    private Provider<String> md5Provider;

    private Provider<AdRequest> getAdRequestProvider;

    private Provider<FirebaseDatabase> getFirebaseDatabaseProvider;

    private Provider<FunctionUtils> getFunctionUtilsProvider;

    private Provider<FirebaseAnalytics> getFirebaseAnalyticsProvider;

    private Provider<ShareUtil> getShareUtilProvider;

    /**
     * Each injector is created once in initialize and reused by every later inject call for its
     * type.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<PackageCheckerApplication> packageCheckerApplicationMembersInjector;

    private MembersInjector<ShareUtil> shareUtilMembersInjector;

    private MembersInjector<MakeHttpRequest> makeHttpRequestMembersInjector;

    private MembersInjector<DatabaseRefUtil> databaseRefUtilMembersInjector;

    private MembersInjector<FunctionUtils> functionUtilsMembersInjector;

    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<AdmobAdsUtil> admobAdsUtilMembersInjector;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private MembersInjector<RemoteConfigUtil> remoteConfigUtilMembersInjector;

    /**
     * Only Builder.build calls this, and only after it has checked that an AppModule was set.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because Java passes each provider field's current value. A provider
     * must be assigned before any factory or injector that takes it; for example,
     * appContextProvider is set before getPrefsProvider. If that order were swapped, the factory
     * would capture null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.getConfigProvider = DoubleCheck.provider(AppModule_GetConfigFactory.create(builder.appModule));
        this.appContextProvider = DoubleCheck.provider(AppModule_AppContextFactory.create(builder.appModule));
        this.getPrefsProvider =
                DoubleCheck.provider(AppModule_GetPrefsFactory.create(builder.appModule, appContextProvider));
        this.remoteConfigUtilMembersInjector =
                RemoteConfigUtil_MembersInjector.create(getConfigProvider, getPrefsProvider);
        this.getAdmobAdsUtilProvider =
                DoubleCheck.provider(AppModule_GetAdmobAdsUtilFactory.create(builder.appModule));
        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(getConfigProvider, getAdmobAdsUtilProvider);
        // androidId depends on the application context, so it comes after appContextProvider.
        // Because every link is cached, one AdRequest is built once from one md5 value and then
        // shared.
        this.androidIdProvider =
                DoubleCheck.provider(AppModule_AndroidIdFactory.create(builder.appModule, appContextProvider));
        this.md5Provider = DoubleCheck.provider(AppModule_Md5Factory.create(builder.appModule, androidIdProvider));
        this.getAdRequestProvider =
                DoubleCheck.provider(AppModule_GetAdRequestFactory.create(builder.appModule, md5Provider));
        // AdmobAdsUtil gets its AdRequest from this chain, while BaseActivity and SplashActivity
        // get the AdmobAdsUtil object from getAdmobAdsUtilProvider.
        this.admobAdsUtilMembersInjector =
                AdmobAdsUtil_MembersInjector.create(
                        getConfigProvider, getAdRequestProvider, getPrefsProvider, appContextProvider);
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(
                        getAdmobAdsUtilProvider, getConfigProvider, getPrefsProvider);
        this.functionUtilsMembersInjector = FunctionUtils_MembersInjector.create(getPrefsProvider);
        // The database and FunctionUtils providers are created just before the DatabaseRefUtil
        // injector, which is the one that needs them.
        this.getFirebaseDatabaseProvider =
                DoubleCheck.provider(AppModule_GetFirebaseDatabaseFactory.create(builder.appModule));
        this.getFunctionUtilsProvider =
                DoubleCheck.provider(AppModule_GetFunctionUtilsFactory.create(builder.appModule));
        this.databaseRefUtilMembersInjector =
                DatabaseRefUtil_MembersInjector.create(
                        getFirebaseDatabaseProvider,
                        getPrefsProvider,
                        getFunctionUtilsProvider,
                        getAdmobAdsUtilProvider);
        this.makeHttpRequestMembersInjector = MakeHttpRequest_MembersInjector.create(getPrefsProvider);
        this.shareUtilMembersInjector = ShareUtil_MembersInjector.create(getPrefsProvider);
        // Analytics needs the application context and, together with Config, is injected into the
        // application object itself.
        this.getFirebaseAnalyticsProvider =
                DoubleCheck.provider(
                        AppModule_GetFirebaseAnalyticsFactory.create(builder.appModule, appContextProvider));
        this.packageCheckerApplicationMembersInjector =
                PackageCheckerApplication_MembersInjector.create(
                        getFirebaseAnalyticsProvider, getConfigProvider);
        this.getShareUtilProvider = DoubleCheck.provider(AppModule_GetShareUtilFactory.create(builder.appModule));
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(
                        getAdmobAdsUtilProvider, getConfigProvider, getPrefsProvider, getShareUtilProvider);
    }

    /**
     * Fields are set in place on the given object. Injecting the same object again assigns the
     * same cached instances.
     */
    @Override
    public void inject(RemoteConfigUtil remoteConfigUtil) {
        remoteConfigUtilMembersInjector.injectMembers(remoteConfigUtil);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    @Override
    public void inject(AdmobAdsUtil admobAdsUtil) {
        admobAdsUtilMembersInjector.injectMembers(admobAdsUtil);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void inject(FunctionUtils functionUtils) {
        functionUtilsMembersInjector.injectMembers(functionUtils);
    }

    @Override
    public void inject(DatabaseRefUtil databaseRefUtil) {
        databaseRefUtilMembersInjector.injectMembers(databaseRefUtil);
    }

    @Override
    public void inject(MakeHttpRequest makeHttpRequest) {
        makeHttpRequestMembersInjector.injectMembers(makeHttpRequest);
    }

    @Override
    public void inject(ShareUtil shareUtil) {
        shareUtilMembersInjector.injectMembers(shareUtil);
    }

    @Override
    public void inject(PackageCheckerApplication packageCheckerApplication) {
        packageCheckerApplicationMembersInjector.injectMembers(packageCheckerApplication);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    /**
     * Holds the single required module until build creates the component.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {}

        /**
         * Calling builder().build() without appModule throws IllegalStateException, which names
         * the missing module class.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * A null module throws right away through checkNotNull, so null never reaches build.
         * Calling this twice keeps the last module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}

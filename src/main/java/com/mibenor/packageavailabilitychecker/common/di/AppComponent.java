/*
 * Declares the Dagger component whose graph comes from AppModule; the generated DaggerAppComponent
 * implements it. Its @Singleton scope lets the module's @Singleton bindings be created once per
 * component instance. Each inject method fills the @Inject members of one target type, so a new
 * injection target needs its own method here.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.utils.AdmobAdsUtil;
import com.mibenor.packageavailabilitychecker.common.utils.DatabaseRefUtil;
import com.mibenor.packageavailabilitychecker.common.utils.FunctionUtils;
import com.mibenor.packageavailabilitychecker.common.utils.ShareUtil;
import com.mibenor.packageavailabilitychecker.common.utils.remoteconfig.RemoteConfigUtil;
import com.mibenor.packageavailabilitychecker.common.volley.MakeHttpRequest;
import com.mibenor.packageavailabilitychecker.framework.view.activities.BaseActivity;
import com.mibenor.packageavailabilitychecker.framework.view.activities.MainActivity;
import com.mibenor.packageavailabilitychecker.framework.view.activities.SplashActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    // Dagger picks the overload by the argument's static type. A subclass passed as one of the
    // listed parent types therefore only gets the parent's members injected.
    void inject(PackageCheckerApplication injector);
    void inject(AdmobAdsUtil injector);
    void inject(DatabaseRefUtil injector);
    void inject(FunctionUtils injector);
    void inject(ShareUtil injector);
    void inject(RemoteConfigUtil injector);
    void inject(MakeHttpRequest injector);

    //Activities
    void inject(BaseActivity injector);
    void inject(MainActivity injector);
    void inject(SplashActivity injector);
}

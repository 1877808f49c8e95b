/*
 * Dagger member injector for SplashActivity, which fills its two @Inject fields from providers.
 * injectMembers sets both fields at once and rejects a null target. The static helpers each set a
 * single field. onCreate has to have injection done before it reads mConfig or admobAdsUtil.
 */
package com.mibenor.packageavailabilitychecker.framework.view.activities;

import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.utils.AdmobAdsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Config> mConfigProvider;
  private final Provider<AdmobAdsUtil> admobAdsUtilProvider;

  public SplashActivity_MembersInjector(
      Provider<Config> mConfigProvider, Provider<AdmobAdsUtil> admobAdsUtilProvider) {
    this.mConfigProvider = mConfigProvider;
    this.admobAdsUtilProvider = admobAdsUtilProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<Config> mConfigProvider, Provider<AdmobAdsUtil> admobAdsUtilProvider) {
    return new SplashActivity_MembersInjector(mConfigProvider, admobAdsUtilProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fails fast rather than failing later on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity gets a shared or a new instance
    // depends on how that provider is scoped.
    instance.mConfig = mConfigProvider.get();
    instance.admobAdsUtil = admobAdsUtilProvider.get();
  }

  /**
   * Sets only one field, with no null check on the instance.
   */
  public static void injectMConfig(SplashActivity instance, Provider<Config> mConfigProvider) {
    instance.mConfig = mConfigProvider.get();
  }

  public static void injectAdmobAdsUtil(
      SplashActivity instance, Provider<AdmobAdsUtil> admobAdsUtilProvider) {
    instance.admobAdsUtil = admobAdsUtilProvider.get();
  }
}

/*
 * Fills the three @Inject fields of a BaseActivity from providers. create wraps the providers, and
 * injectMembers reads one value from each provider per call and assigns it straight into the
 * package-private fields. The static inject methods each set a single field, so a caller can fill
 * fields one at a time. Whether two calls yield the same object depends on each provider.
 */
package com.mibenor.packageavailabilitychecker.framework.view.activities;

import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;
import com.mibenor.packageavailabilitychecker.common.utils.AdmobAdsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AdmobAdsUtil> admobAdsUtilProvider;

  private final Provider<Config> configProvider;

  private final Provider<Prefs> prefsProvider;

  public BaseActivity_MembersInjector(Provider<AdmobAdsUtil> admobAdsUtilProvider, Provider<Config> configProvider, Provider<Prefs> prefsProvider) {
    this.admobAdsUtilProvider = admobAdsUtilProvider;
    this.configProvider = configProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AdmobAdsUtil> admobAdsUtilProvider, Provider<Config> configProvider, Provider<Prefs> prefsProvider) {
    return new BaseActivity_MembersInjector(admobAdsUtilProvider, configProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails at once with a NullPointerException, before any of the assignments run.
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
        } else {
        instance.admobAdsUtil = admobAdsUtilProvider.get();
        instance.config = configProvider.get();
        instance.prefs = prefsProvider.get();
        }
  }

  /**
   * Reads the provider on each call, so calling this again replaces the field's value.
   */
  public static void injectAdmobAdsUtil(BaseActivity instance, Provider<AdmobAdsUtil> admobAdsUtilProvider) {
    instance.admobAdsUtil = admobAdsUtilProvider.get();
  }

  public static void injectConfig(BaseActivity instance, Provider<Config> configProvider) {
    instance.config = configProvider.get();
  }

  public static void injectPrefs(BaseActivity instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}

/*
 * Fills the four @Inject fields of a MainActivity from providers: the three declared in
 * BaseActivity and shareUtil. create wraps the providers, and injectMembers reads each one once
 * per call and assigns the results directly. Only shareUtil has its own static setter here; the
 * base fields are set through injectMembers.
 */
package com.mibenor.packageavailabilitychecker.framework.view.activities;

import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;
import com.mibenor.packageavailabilitychecker.common.utils.AdmobAdsUtil;
import com.mibenor.packageavailabilitychecker.common.utils.ShareUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AdmobAdsUtil> admobAdsUtilProvider;

  private final Provider<Config> configProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  public MainActivity_MembersInjector(Provider<AdmobAdsUtil> admobAdsUtilProvider, Provider<Config> configProvider, Provider<Prefs> prefsProvider, Provider<ShareUtil> shareUtilProvider) {
    this.admobAdsUtilProvider = admobAdsUtilProvider;
    this.configProvider = configProvider;
    this.prefsProvider = prefsProvider;
    this.shareUtilProvider = shareUtilProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AdmobAdsUtil> admobAdsUtilProvider, Provider<Config> configProvider, Provider<Prefs> prefsProvider, Provider<ShareUtil> shareUtilProvider) {
    return new MainActivity_MembersInjector(admobAdsUtilProvider, configProvider, prefsProvider, shareUtilProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigning the base fields here as well means one call leaves a MainActivity fully filled,
    // without running BaseActivity_MembersInjector.
    instance.admobAdsUtil = admobAdsUtilProvider.get();
    instance.config = configProvider.get();
    instance.prefs = prefsProvider.get();
    instance.shareUtil = shareUtilProvider.get();
  }

  /**
   * Sets only shareUtil, reading the provider again on each call.
   */
  public static void injectShareUtil(MainActivity instance, Provider<ShareUtil> shareUtilProvider) {
    instance.shareUtil = shareUtilProvider.get();
  }
}

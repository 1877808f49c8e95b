/*
 * A Dagger MembersInjector that fills the four package-private dependency fields of AdmobAdsUtil.
 * It holds one Provider for each field. injectMembers first rejects a null target, then pulls one
 * value from each Provider and assigns them in a fixed order. The static methods each set a single
 * field from a Provider passed in. Whether get() returns a shared instance or a new one depends on
 * how each binding is scoped.
 */
package com.mibenor.packageavailabilitychecker.common.utils;

import com.google.android.gms.ads.AdRequest;
import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdmobAdsUtil_MembersInjector implements MembersInjector<AdmobAdsUtil> {
  private final Provider<Config> configProvider;

  private final Provider<AdRequest> mAdRequestProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<PackageCheckerApplication> appContextProvider;

  public AdmobAdsUtil_MembersInjector(
      Provider<Config> configProvider,
      Provider<AdRequest> mAdRequestProvider,
      Provider<Prefs> prefsProvider,
      Provider<PackageCheckerApplication> appContextProvider) {
    this.configProvider = configProvider;
    this.mAdRequestProvider = mAdRequestProvider;
    this.prefsProvider = prefsProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Factory that does exactly what the constructor does; the caller supplies all four Providers.
   */
  public static MembersInjector<AdmobAdsUtil> create(
      Provider<Config> configProvider,
      Provider<AdRequest> mAdRequestProvider,
      Provider<Prefs> prefsProvider,
      Provider<PackageCheckerApplication> appContextProvider) {
    return new AdmobAdsUtil_MembersInjector(
        configProvider, mAdRequestProvider, prefsProvider, appContextProvider);
  }

  @Override
  public void injectMembers(AdmobAdsUtil instance) {
    // Fails before any Provider is asked for a value, so a null target causes no side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The AdmobAdsUtil constructor needs prefs and appContext, so this must finish before it reads
    // the ad unit model.
    instance.config = configProvider.get();
    instance.mAdRequest = mAdRequestProvider.get();
    instance.prefs = prefsProvider.get();
    instance.appContext = appContextProvider.get();
  }

  /**
   * Sets one field only; the others keep whatever values they already hold.
   */
  public static void injectConfig(AdmobAdsUtil instance, Provider<Config> configProvider) {
    instance.config = configProvider.get();
  }

  public static void injectMAdRequest(AdmobAdsUtil instance, Provider<AdRequest> mAdRequestProvider) {
    instance.mAdRequest = mAdRequestProvider.get();
  }

  public static void injectPrefs(AdmobAdsUtil instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectAppContext(
      AdmobAdsUtil instance, Provider<PackageCheckerApplication> appContextProvider) {
    instance.appContext = appContextProvider.get();
  }
}

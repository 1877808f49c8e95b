/*
 * Sets the config and prefs fields of a RemoteConfigUtil from two Providers, either both together
 * through injectMembers or one at a time through the static injectConfig and injectPrefs.
 */
package com.mibenor.packageavailabilitychecker.common.utils.remoteconfig;

import com.mibenor.packageavailabilitychecker.common.app.Config;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteConfigUtil_MembersInjector implements MembersInjector<RemoteConfigUtil> {
  private final Provider<Config> configProvider;

  private final Provider<Prefs> prefsProvider;

  public RemoteConfigUtil_MembersInjector(
      Provider<Config> configProvider, Provider<Prefs> prefsProvider) {
    this.configProvider = configProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<RemoteConfigUtil> create(
      Provider<Config> configProvider, Provider<Prefs> prefsProvider) {
    return new RemoteConfigUtil_MembersInjector(configProvider, prefsProvider);
  }

  @Override
  public void injectMembers(RemoteConfigUtil instance) {
    // A null instance is rejected before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before fetchNewConfigFromServer runs, because it reads the refresh
    // hours from config and the force flag from prefs.
    instance.config = configProvider.get();
    // Each call pulls a fresh value from the provider, so the provider's scoping decides which
    // Prefs object is stored.
    instance.prefs = prefsProvider.get();
  }

  public static void injectConfig(RemoteConfigUtil instance, Provider<Config> configProvider) {
    instance.config = configProvider.get();
  }

  public static void injectPrefs(RemoteConfigUtil instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}

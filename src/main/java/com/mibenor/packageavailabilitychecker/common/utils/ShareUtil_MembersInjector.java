/*
 * Sets the prefs field of a ShareUtil from a Provider of Prefs, either through injectMembers or
 * through the static injectPrefs.
 */
package com.mibenor.packageavailabilitychecker.common.utils;

import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareUtil_MembersInjector implements MembersInjector<ShareUtil> {
  private final Provider<Prefs> prefsProvider;

  public ShareUtil_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ShareUtil> create(Provider<Prefs> prefsProvider) {
    return new ShareUtil_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ShareUtil instance) {
    // A null instance fails at once here, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the provider's scope decides whether instances share
    // one Prefs.
    instance.prefs = prefsProvider.get();
  }

  public static void injectPrefs(ShareUtil instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}

/*
 * Sets the prefs field of a MakeHttpRequest from a Provider of Prefs, through injectMembers or the
 * static injectPrefs.
 */
package com.mibenor.packageavailabilitychecker.common.volley;

import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeHttpRequest_MembersInjector implements MembersInjector<MakeHttpRequest> {
  private final Provider<Prefs> prefsProvider;

  public MakeHttpRequest_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MakeHttpRequest> create(Provider<Prefs> prefsProvider) {
    return new MakeHttpRequest_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MakeHttpRequest instance) {
    // A null instance throws here instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This must be done before makeHttpRequest runs, because it reads the URL and status codes
    // from this Prefs.
    instance.prefs = prefsProvider.get();
  }

  public static void injectPrefs(MakeHttpRequest instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}

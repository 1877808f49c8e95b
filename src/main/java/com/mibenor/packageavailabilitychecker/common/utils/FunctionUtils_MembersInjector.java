/*
 * Fills FunctionUtils' single @Inject field, mPrefs, from a Dagger provider; injectMembers rejects
 * a null target, while the static injectMPrefs assigns directly.
 */
package com.mibenor.packageavailabilitychecker.common.utils;

import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 *  MemberinJection.
 */
public final class FunctionUtils_MembersInjector implements MembersInjector<FunctionUtils> {
  private final Provider<Prefs> mPrefsProvider;

  public FunctionUtils_MembersInjector(Provider<Prefs> mPrefsProvider) {
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<FunctionUtils> create(Provider<Prefs> mPrefsProvider) {
    return new FunctionUtils_MembersInjector(mPrefsProvider);
  }

  @Override
  public void injectMembers(FunctionUtils instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // FunctionUtils.showAppUpdateDialog reads mPrefs, so this assignment must have run first.
    instance.mPrefs = mPrefsProvider.get();
  }

  public static void injectMPrefs(FunctionUtils instance, Provider<Prefs> mPrefsProvider) {
    instance.mPrefs = mPrefsProvider.get();
  }
}

/*
 * Copies Dagger-provided dependencies into the four @Inject fields of DatabaseRefUtil. The
 * providers are fixed at construction, through create or the constructor, and injectMembers draws
 * one value from each and writes it straight into the fields, so those fields cannot be private.
 * DatabaseRefUtil's constructor triggers this injection and then uses mFirebaseDatabase at once,
 * so injection has to finish before that line runs.
 */
package com.mibenor.packageavailabilitychecker.common.utils;

import com.google.firebase.database.FirebaseDatabase;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 *  Databaseref Util MemberInjection.
 */
public final class DatabaseRefUtil_MembersInjector implements MembersInjector<DatabaseRefUtil> {
  private final Provider<FirebaseDatabase> mFirebaseDatabaseProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<FunctionUtils> mFunctionUtilsProvider;

  private final Provider<AdmobAdsUtil> admobAdsUtilProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public DatabaseRefUtil_MembersInjector(
      Provider<FirebaseDatabase> mFirebaseDatabaseProvider,
      Provider<Prefs> prefsProvider,
      Provider<FunctionUtils> mFunctionUtilsProvider,
      Provider<AdmobAdsUtil> admobAdsUtilProvider) {
    this.mFirebaseDatabaseProvider = mFirebaseDatabaseProvider;
    this.prefsProvider = prefsProvider;
    this.mFunctionUtilsProvider = mFunctionUtilsProvider;
    this.admobAdsUtilProvider = admobAdsUtilProvider;
  }

  public static MembersInjector<DatabaseRefUtil> create(
      Provider<FirebaseDatabase> mFirebaseDatabaseProvider,
      Provider<Prefs> prefsProvider,
      Provider<FunctionUtils> mFunctionUtilsProvider,
      Provider<AdmobAdsUtil> admobAdsUtilProvider) {
    return new DatabaseRefUtil_MembersInjector(
        mFirebaseDatabaseProvider, prefsProvider, mFunctionUtilsProvider, admobAdsUtilProvider);
  }

  @Override
  public void injectMembers(DatabaseRefUtil instance) {
    // A null target fails fast here instead of partway through assigning fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field on every injection.
    instance.mFirebaseDatabase = mFirebaseDatabaseProvider.get();
    instance.prefs = prefsProvider.get();
    instance.mFunctionUtils = mFunctionUtilsProvider.get();
    instance.admobAdsUtil = admobAdsUtilProvider.get();
  }

  /**
   * Each static helper sets only one field from the given provider and skips the null check that
   * injectMembers performs.
   */
  public static void injectMFirebaseDatabase(
      DatabaseRefUtil instance, Provider<FirebaseDatabase> mFirebaseDatabaseProvider) {
    instance.mFirebaseDatabase = mFirebaseDatabaseProvider.get();
  }

  public static void injectPrefs(DatabaseRefUtil instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectMFunctionUtils(
      DatabaseRefUtil instance, Provider<FunctionUtils> mFunctionUtilsProvider) {
    instance.mFunctionUtils = mFunctionUtilsProvider.get();
  }

  public static void injectAdmobAdsUtil(
      DatabaseRefUtil instance, Provider<AdmobAdsUtil> admobAdsUtilProvider) {
    instance.admobAdsUtil = admobAdsUtilProvider.get();
  }
}

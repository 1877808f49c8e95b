/*
 * Fills the two injectable fields of PackageCheckerApplication from providers when the component
 * injects the application. It assigns the package-private fields directly, which is why it has to
 * sit in the same package. injectMembers sets both fields, while each static method sets one.
 */
package com.mibenor.packageavailabilitychecker.common.app;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageCheckerApplication_MembersInjector
    implements MembersInjector<PackageCheckerApplication> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  private final Provider<Config> configProvider;

  public PackageCheckerApplication_MembersInjector(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Config> configProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<PackageCheckerApplication> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Config> configProvider) {
    return new PackageCheckerApplication_MembersInjector(firebaseAnalyticsProvider, configProvider);
  }

  @Override
  public void injectMembers(PackageCheckerApplication instance) {
    // A null target fails fast with a clear NullPointerException rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so the values are whatever their scoping yields at that
    // moment.
    instance.firebaseAnalytics = firebaseAnalyticsProvider.get();
    instance.config = configProvider.get();
  }

  public static void injectFirebaseAnalytics(
      PackageCheckerApplication instance, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    instance.firebaseAnalytics = firebaseAnalyticsProvider.get();
  }

  public static void injectConfig(
      PackageCheckerApplication instance, Provider<Config> configProvider) {
    instance.config = configProvider.get();
  }
}

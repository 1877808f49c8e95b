/*
 * Adapts AppModule.getFirebaseAnalytics into a Dagger Factory. On each get it pulls the
 * application from its provider and passes it to the module. A null from the module is rejected
 * with NullPointerException, so this factory never returns null.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_GetFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;
  private final Provider<PackageCheckerApplication> contextProvider;
  
  public AppModule_GetFirebaseAnalyticsFactory(AppModule module, Provider<PackageCheckerApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public FirebaseAnalytics get() {  
    // Analytics needs the application as its context, hence the provider lookup before the module
    // call.
    FirebaseAnalytics provided = module.getFirebaseAnalytics(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<FirebaseAnalytics> create(AppModule module, Provider<PackageCheckerApplication> contextProvider) {  
    return new AppModule_GetFirebaseAnalyticsFactory(module, contextProvider);
  }
}

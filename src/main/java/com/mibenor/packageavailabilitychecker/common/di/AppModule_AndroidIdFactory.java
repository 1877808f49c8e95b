/*
 * Adapts AppModule.androidId into a Dagger Factory. On each get it pulls the application from its
 * provider and rejects a null result.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_AndroidIdFactory implements Factory<String> {
  private final AppModule module;
  private final Provider<PackageCheckerApplication> contextProvider;
  
  public AppModule_AndroidIdFactory(AppModule module, Provider<PackageCheckerApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public String get() {  
    String provided = module.androidId(contextProvider.get());
    // A null from secure settings stops here with NullPointerException, so md5 never receives a
    // null ID through this factory.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<String> create(AppModule module, Provider<PackageCheckerApplication> contextProvider) {  
    return new AppModule_AndroidIdFactory(module, contextProvider);
  }
}

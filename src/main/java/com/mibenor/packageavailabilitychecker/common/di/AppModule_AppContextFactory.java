/*
 * Adapts AppModule.appContext into a Dagger Factory that returns the module's stored application
 * and rejects null.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;

import dagger.internal.Factory;

public final class AppModule_AppContextFactory implements Factory<PackageCheckerApplication> {
  private final AppModule module;
  
  public AppModule_AppContextFactory(AppModule module) {  
    this.module = module;
  }
  
  @Override
  public PackageCheckerApplication get() {  
    PackageCheckerApplication provided = module.appContext();
    // Null here means the module was built before the application instance was recorded, as when
    // getAppComponent runs before onCreate.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<PackageCheckerApplication> create(AppModule module) {  
    return new AppModule_AppContextFactory(module);
  }
}

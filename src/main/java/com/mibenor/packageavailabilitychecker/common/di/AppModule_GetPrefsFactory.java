/*
 * Adapts AppModule.getPrefs into a Dagger Factory. On each get it resolves the application from
 * its provider and builds Prefs from it.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_GetPrefsFactory implements Factory<Prefs> {
  private final AppModule module;
  private final Provider<PackageCheckerApplication> contextProvider;
  
  public AppModule_GetPrefsFactory(AppModule module, Provider<PackageCheckerApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public Prefs get() {  
    // Without the component's scoping, each call would build a new Prefs. The null check keeps a
    // missing instance from reaching injected fields.
    Prefs provided = module.getPrefs(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<Prefs> create(AppModule module, Provider<PackageCheckerApplication> contextProvider) {  
    return new AppModule_GetPrefsFactory(module, contextProvider);
  }
}

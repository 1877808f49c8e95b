/*
 * Adapts AppModule.getConfig into a Dagger Factory. Each get calls the module, which builds a new
 * Config, so reuse depends on the component's scoping.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.mibenor.packageavailabilitychecker.common.app.Config;

import dagger.internal.Factory;

public final class AppModule_GetConfigFactory implements Factory<Config> {
  private final AppModule module;
  
  public AppModule_GetConfigFactory(AppModule module) {  
    this.module = module;
  }
  
  @Override
  public Config get() {  
    Config provided = module.getConfig();
    // A null Config is rejected with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<Config> create(AppModule module) {  
    return new AppModule_GetConfigFactory(module);
  }
}

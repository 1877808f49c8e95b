/*
 * Adapts AppModule.md5 into a Dagger Factory. It hashes whatever String its provider yields, which
 * the module declares as the android_id binding.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_Md5Factory implements Factory<String> {
  private final AppModule module;
  private final Provider<String> androidIdProvider;
  
  public AppModule_Md5Factory(AppModule module, Provider<String> androidIdProvider) {
    this.module = module;
    this.androidIdProvider = androidIdProvider;
  }
  
  @Override
  public String get() {  
    String provided = module.md5(androidIdProvider.get());
    // md5 returns an empty string rather than null when MD5 is unavailable, so that case passes
    // this check.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<String> create(AppModule module, Provider<String> androidIdProvider) {  
    return new AppModule_Md5Factory(module, androidIdProvider);
  }
}

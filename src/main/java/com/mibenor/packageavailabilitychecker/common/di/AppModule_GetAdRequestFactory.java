/*
 * Adapts AppModule.getAdRequest into a Dagger Factory. On each get it feeds the module the
 * md5-named device hash from its provider.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.google.android.gms.ads.AdRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_GetAdRequestFactory implements Factory<AdRequest> {
  private final AppModule module;
  private final Provider<String> md5Provider;
  
  public AppModule_GetAdRequestFactory(AppModule module, Provider<String> md5Provider) {
    this.module = module;
    this.md5Provider = md5Provider;
  }
  
  @Override
  public AdRequest get() {  
    // The md5 provider is evaluated first, so a failure in the Android ID chain surfaces here
    // before any request is built.
    AdRequest provided = module.getAdRequest(md5Provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<AdRequest> create(AppModule module, Provider<String> md5Provider) {  
    return new AppModule_GetAdRequestFactory(module, md5Provider);
  }
}

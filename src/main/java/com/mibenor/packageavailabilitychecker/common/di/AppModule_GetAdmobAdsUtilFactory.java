/*
 * Wraps one AppModule so dependency injection can ask it for an AdmobAdsUtil on demand. create and
 * the constructor give the same factory, and get asks the module afresh on each call.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.mibenor.packageavailabilitychecker.common.utils.AdmobAdsUtil;

import dagger.internal.Factory;

/**
 * Delegates to AppModule.getAdmobAdsUtil. A null result throws NullPointerException rather than
 * being injected.
 */
public final class AppModule_GetAdmobAdsUtilFactory implements Factory<AdmobAdsUtil> {
  private final AppModule module;
  
  public AppModule_GetAdmobAdsUtilFactory(AppModule module) {  
    this.module = module;
  }
  
  @Override
  public AdmobAdsUtil get() {  
    // The factory keeps no instance of its own, so whether repeated calls share one AdmobAdsUtil
    // depends only on the module.
    AdmobAdsUtil provided = module.getAdmobAdsUtil();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<AdmobAdsUtil> create(AppModule module) {  
    return new AppModule_GetAdmobAdsUtilFactory(module);
  }
}

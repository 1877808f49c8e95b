/*
 * Adapts AppModule.getShareUtil into a Dagger Factory; the module builds a new ShareUtil on every
 * call.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.mibenor.packageavailabilitychecker.common.utils.ShareUtil;

import dagger.internal.Factory;

public final class AppModule_GetShareUtilFactory implements Factory<ShareUtil> {
  private final AppModule module;
  
  public AppModule_GetShareUtilFactory(AppModule module) {  
    this.module = module;
  }
  
  @Override
  public ShareUtil get() {  
    ShareUtil provided = module.getShareUtil();
    // A null ShareUtil is rejected here with NullPointerException, so this factory never returns
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<ShareUtil> create(AppModule module) {  
    return new AppModule_GetShareUtilFactory(module);
  }
}

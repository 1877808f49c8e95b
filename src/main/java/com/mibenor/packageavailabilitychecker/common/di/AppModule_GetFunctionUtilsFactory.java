/*
 * Wraps one AppModule so dependency injection can ask it for a FunctionUtils on demand. create and
 * the constructor give the same factory, and get asks the module afresh on each call.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.mibenor.packageavailabilitychecker.common.utils.FunctionUtils;

import dagger.internal.Factory;

/**
 * Delegates to AppModule.getFunctionUtils. A null result throws NullPointerException instead of
 * being injected.
 */
public final class AppModule_GetFunctionUtilsFactory implements Factory<FunctionUtils> {
  private final AppModule module;
  
  public AppModule_GetFunctionUtilsFactory(AppModule module) {  
    this.module = module;
  }
  
  @Override
  public FunctionUtils get() {  
    // The factory caches nothing, so whether repeated calls share one FunctionUtils depends only
    // on AppModule.getFunctionUtils.
    FunctionUtils provided = module.getFunctionUtils();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<FunctionUtils> create(AppModule module) {  
    return new AppModule_GetFunctionUtilsFactory(module);
  }
}

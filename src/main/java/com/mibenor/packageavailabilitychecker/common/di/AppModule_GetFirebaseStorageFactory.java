/*
 * Adapts AppModule.getFirebaseStorage into a Dagger Factory. It needs no input besides the module
 * and rejects a null result.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

public final class AppModule_GetFirebaseStorageFactory implements Factory<FirebaseStorage> {
  private final AppModule module;
  
  public AppModule_GetFirebaseStorageFactory(AppModule module) {  
    this.module = module;
  }
  
  @Override
  public FirebaseStorage get() {  
    // The module returns the default storage instance; any further reuse comes from the
    // component's scope.
    FirebaseStorage provided = module.getFirebaseStorage();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<FirebaseStorage> create(AppModule module) {  
    return new AppModule_GetFirebaseStorageFactory(module);
  }
}

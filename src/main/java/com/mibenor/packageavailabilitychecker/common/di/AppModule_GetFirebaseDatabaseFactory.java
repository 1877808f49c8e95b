/*
 * Adapts AppModule.getFirebaseDatabase into a Dagger Factory. It needs no input besides the module
 * and rejects a null result.
 */
package com.mibenor.packageavailabilitychecker.common.di;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;

public final class AppModule_GetFirebaseDatabaseFactory implements Factory<FirebaseDatabase> {
  private final AppModule module;

  public AppModule_GetFirebaseDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    // The module returns the default database instance; any further reuse comes from the
    // component's scope.
    FirebaseDatabase provided = module.getFirebaseDatabase();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FirebaseDatabase> create(AppModule module) {
    return new AppModule_GetFirebaseDatabaseFactory(module);
  }
}

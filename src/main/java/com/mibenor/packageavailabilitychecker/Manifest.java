package com.mibenor.packageavailabilitychecker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Full permission name, prefixed with this app's package so it belongs only to this app.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.mibenor.packageavailabilitychecker.permission.C2D_MESSAGE";
  }
}

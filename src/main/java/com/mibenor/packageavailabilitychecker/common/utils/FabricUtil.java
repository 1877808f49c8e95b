package com.mibenor.packageavailabilitychecker.common.utils;

import com.crashlytics.android.Crashlytics;

/**
 * Thin static wrappers, so callers do not depend on Crashlytics directly.
 */
public class FabricUtil {
	/** Exception logging
	 * @param exception Exception occurred */
	public static void logException(Exception exception) {
		Crashlytics.logException(exception);
	}

	/** Throwable logging
	 * @param throwable Throwable object*/
	public static void logException(Throwable throwable) {
		// Accepts Errors as well as Exceptions.
		Crashlytics.logException(throwable);
	}

	/** Set message to Fabric.
	 * @param message Message to set*/
	public static void logMessage(String message) {
		Crashlytics.log(message);
	}
}

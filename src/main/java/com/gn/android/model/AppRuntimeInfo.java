package com.gn.android.model;

import java.util.Date;

/**
 * Holds what is known about the app while its process runs: when it started and whether it
 * crashed.
 */
public final class AppRuntimeInfo {

	private static Date appStartDate;

	private static boolean appCrashed;

	private AppRuntimeInfo() {
	}

	/**
	 * @return The date when the app started, or null before it is set.
	 */
	public static Date getAppStartDate() {
		return appStartDate;
	}

	/**
	 * @param appStartDate The date when the app started.
	 */
	public static void setAppStartDate(final Date appStartDate) {
		AppRuntimeInfo.appStartDate = appStartDate;
	}

	/**
	 * @return True if an uncaught exception ended the app.
	 */
	public static boolean isAppCrashed() {
		return appCrashed;
	}

	/**
	 * @param appCrashed True if an uncaught exception ended the app.
	 */
	public static void setAppCrashed(final boolean appCrashed) {
		AppRuntimeInfo.appCrashed = appCrashed;
	}
}

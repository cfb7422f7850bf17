package com.gn.android.model.version;

import android.os.Build;

/**
 * Tells which Android version the device runs.
 */
public final class AndroidVersionManager {

	private AndroidVersionManager() {
	}

	/**
	 * @return The SDK version number of the running Android, for example 11 for Honeycomb.
	 */
	public static int getCurrentSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
}

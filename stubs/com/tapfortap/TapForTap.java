// Stand-in for the Tap for Tap SDK set-up: no ad network here, so there is nothing to set up.
package com.tapfortap;

import android.content.Context;

/**
 * Set-up of the ad network.
 */
public final class TapForTap {

	private TapForTap() {
	}

	/**
	 * Would register the app with its API key; does nothing.
	 */
	public static void initialize(final Context context, final String apiKey) {
	}
}

// Stand-in for the Flurry analytics agent: no analytics service here, so every call does nothing.
package com.flurry.android;

import android.content.Context;

/**
 * Analytics entry point. Nothing is captured, logged or sent.
 */
public final class FlurryAgent {

	private FlurryAgent() {
	}

	/**
	 * Would turn the capture of uncaught exceptions on or off; does nothing.
	 */
	public static void setCaptureUncaughtExceptions(final boolean capture) {
	}

	/**
	 * Would turn the agent's logging on or off; does nothing.
	 */
	public static void setLogEnabled(final boolean enabled) {
	}

	/**
	 * Would turn the logging of events on or off; does nothing.
	 */
	public static void setLogEvents(final boolean enabled) {
	}

	/**
	 * Would start an analytics session for the given key; does nothing.
	 */
	public static void onStartSession(final Context context, final String apiKey) {
	}

	/**
	 * Would end the analytics session; does nothing.
	 */
	public static void onEndSession(final Context context) {
	}
}

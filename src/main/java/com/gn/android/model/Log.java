package com.gn.android.model;

/**
 * Writes the app's messages to the Android log.
 */
public final class Log {

	private Log() {
	}

	/**
	 * Logs a debug message.
	 * @param tag The tag that names the source of the message.
	 * @param message The message.
	 */
	public static void debug(final String tag, final String message) {
		android.util.Log.d(tag, message);
	}

	/**
	 * Logs a verbose message.
	 * @param tag The tag that names the source of the message.
	 * @param message The message.
	 */
	public static void verbose(final String tag, final String message) {
		android.util.Log.v(tag, message);
	}

	/**
	 * Logs an error message.
	 * @param tag The tag that names the source of the message.
	 * @param message The message.
	 */
	public static void error(final String tag, final String message) {
		android.util.Log.e(tag, message);
	}

	/**
	 * Logs an error message with the exception that caused it.
	 * @param tag The tag that names the source of the message.
	 * @param message The message.
	 * @param throwable The exception, its stack trace is logged too.
	 */
	public static void error(final String tag, final String message, final Throwable throwable) {
		android.util.Log.e(tag, message, throwable);
	}
}

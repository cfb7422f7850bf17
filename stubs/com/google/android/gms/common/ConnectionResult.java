// Stand-in for the Google Play services connection result: no sign-in service here.
package com.google.android.gms.common;

/**
 * The outcome of a failed connection to a Google Play service.
 */
public class ConnectionResult {

	/** The error code of a connection to a service that is not on this device. */
	public static final int SERVICE_MISSING = 1;

	private final int errorCode;

	/**
	 * Creates the result with the given error code.
	 */
	public ConnectionResult(final int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Returns why the connection failed.
	 */
	public int getErrorCode() {
		return this.errorCode;
	}
}

// Stand-in for the Google Play services client: no sign-in service here.
package com.google.android.gms.common;

import android.os.Bundle;

/**
 * A client of a Google Play service.
 */
public interface GooglePlayServicesClient {

	/**
	 * Receives the connection state of a client.
	 */
	interface ConnectionCallbacks {

		/** The client is connected. */
		void onConnected(Bundle connectionHint);

		/** The connection was lost. */
		void onDisconnected();
	}

	/**
	 * Receives a failed connection of a client.
	 */
	interface OnConnectionFailedListener {

		/** The client could not connect. */
		void onConnectionFailed(ConnectionResult result);
	}

	/** Connects to the service; the outcome goes to the callbacks. */
	void connect();

	/** Closes the connection. */
	void disconnect();
}

package com.gn.android.model.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gn.common.exception.ArgumentNullException;

/**
 * Tells whether the device has a network connection.
 */
public class NetworkManager {

	private final ConnectivityManager connectivityManager;

	/**
	 * Fails fast if the connectivity service is unavailable.
	 * @param context The context to retrieve the connectivity service from.
	 */
	public NetworkManager(final Context context) {
		super();

		if (context == null) {
			throw new ArgumentNullException();
		}

		this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (this.connectivityManager == null) {
			throw new RuntimeException("The network manager could not been created, because the connectivity service could not been retrieved.");
		}
	}

	private ConnectivityManager getConnectivityManager() {
		return this.connectivityManager;
	}

	/**
	 * @return True if the active network is connected, false if there is none or it is not
	 *         connected.
	 */
	public boolean isConnected() {
		final NetworkInfo activeNetworkInfo = getConnectivityManager().getActiveNetworkInfo();

		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}

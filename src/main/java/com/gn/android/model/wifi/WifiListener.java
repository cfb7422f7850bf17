package com.gn.android.model.wifi;

/**
 * Is told by {@link Wifi} when the Wi-Fi state changes.
 */
public interface WifiListener {

	/**
	 * Called on each Wi-Fi state broadcast. The new state is read with {@link Wifi#isEnabled()}.
	 */
	void onWifiStateChanged();
}

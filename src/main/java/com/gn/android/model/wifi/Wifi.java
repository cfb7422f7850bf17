/*
 * Wraps the platform Wi-Fi and connectivity services for one Context so callers can switch the
 * radio, read its enabled and connected state, check the Wi-Fi hardware feature, and be told when
 * the Wi-Fi state changes. The constructor fetches both services and throws at once if either is
 * missing, so the other methods can rely on them. The listener list and the broadcast receiver
 * work as a pair: adding the first listener registers the receiver, and removing the last one
 * unregisters it.
 */
package com.gn.android.model.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.gn.android.model.information.FeatureInformation;
import com.gn.common.exception.ArgumentNullException;

import java.util.LinkedList;

public class Wifi {

	private final Context context;

	/**
	 * Registered only while at least one listener is stored, so the same receiver instance must be
	 * passed to both the register and unregister calls.
	 */
	private final BroadcastReceiver broadcastReceiver;

	/**
	 * May hold the same listener more than once; each copy is notified once per broadcast.
	 */
	private final LinkedList<WifiListener> listeners;

	private final FeatureInformation featureInformation;

	private final WifiManager wifiManager;

	private final ConnectivityManager connectivityManager;

	public Wifi(final Context context) {
		super();

		if (context == null) {
			throw new ArgumentNullException();
		}

		this.context = context;

		// broad cast receiver
		this.broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(final Context context, final Intent intent) {
				// The intent's extras are not read, so listeners learn only that something changed
				// and must call isEnabled for the new state.
				raiseOnStateChangedEvent();
			}
		};

		this.listeners = new LinkedList<WifiListener>();

		// supported
		this.featureInformation = new FeatureInformation(context);

		// wifi manager
		this.wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
		if (this.wifiManager == null) {
			throw new RuntimeException("The wifi instance could not been created, because the Wi-Fi service could not been retrieved.");
		}

		// connectivity manager
		this.connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (this.connectivityManager == null) {
			throw new RuntimeException("The wifi instance could not been created, because the connectivity service could not been retrieved.");
		}
	}

	public Context getContext() {
		return this.context;
	}

	private BroadcastReceiver getBroadcastReceiver() {
		return this.broadcastReceiver;
	}

	private LinkedList<WifiListener> getListeners() {
		return this.listeners;
	}

	private FeatureInformation getFeatureInformation() {
		return this.featureInformation;
	}

	public WifiManager getWifiManager() {
		return this.wifiManager;
	}

	public ConnectivityManager getConnectivityManager() {
		return this.connectivityManager;
	}

	public void setActive(final boolean active) {
		// Checked before touching the service so devices without the Wi-Fi feature get a clear
		// error instead of a service failure.
		if (!isSupported()) {
			throw new RuntimeException("The Wi-Fi state could not been set, because the device does not support Wi-Fi.");
		}

		final WifiManager wifiManager = getWifiManager();
		if (wifiManager == null) {
			throw new RuntimeException("The Wi-Fi state could not been set, because the wifi service could not been retrieved.");
		}

		// A false result means the request was refused, which is turned into an exception so
		// callers cannot ignore it.
		final boolean success = wifiManager.setWifiEnabled(active);
		if (!success) {
			throw new RuntimeException("The Wi-Fi state could not been set, because of an unexspected error.");
		}
	}

	public boolean isEnabled() {
		if (!isSupported()) {
			throw new RuntimeException("The Wi-Fi state could not been retrieved, because the device does not support Wi-Fi.");
		}

		final WifiManager wifiManager = getWifiManager();
		if (wifiManager == null) {
			throw new RuntimeException("The Wi-Fi state could not been retrieved, because the Wi-Fi service could not been retrieved.");
		}

		// Reports only whether the radio is switched on, not whether a network is joined;
		// isConnected answers that.
		return wifiManager.isWifiEnabled();
	}

	public boolean isSupported() {
		return getFeatureInformation().hasFeature(PackageManager.FEATURE_WIFI);
	}

	public boolean isConnected() {
		final NetworkInfo wifiNetworkInfo = getWifiNetworkInfo();
		// A missing Wi-Fi network entry is treated as not connected rather than as an error.
		if (wifiNetworkInfo == null) {
			return false;
		}

		return wifiNetworkInfo.isConnected();
	}

	public NetworkInfo getWifiNetworkInfo() {
		final ConnectivityManager connectivityManager = getConnectivityManager();
		if (connectivityManager == null) {
			return null;
		}

		return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	}

	public void addListener(final WifiListener listener) {
		if (listener == null) {
			throw new ArgumentNullException();
		}

		getListeners().add(listener);
		// Registers only on the step from zero to one listener; adding the same listener again
		// gives size 2 and skips a second registration.
		if (getListeners().size() == 1) {
			registerBroadcastReceiver();
		}
	}

	public void removeListener(final WifiListener listener) {
		if (listener == null) {
			throw new ArgumentNullException();
		}

		// The receiver stays registered until every stored entry is removed. A listener added
		// twice needs two removals; one that is not stored changes nothing.
		if (getListeners().remove(listener) && getListeners().isEmpty()) {
			unregisterBroadcastReceiver();
		}
	}

	private void registerBroadcastReceiver() {
		final IntentFilter intentFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
		getContext().registerReceiver(getBroadcastReceiver(), intentFilter);
	}

	private void unregisterBroadcastReceiver() {
		getContext().unregisterReceiver(getBroadcastReceiver());
	}

	private void raiseOnStateChangedEvent() {
		// The list is walked directly, so a callback must not add or remove listeners while it
		// runs.
		for (final WifiListener listener : getListeners()) {
			listener.onWifiStateChanged();
		}
	}
}

/*
 * Tests Wifi against the shadow package, Wi-Fi and connectivity managers. Support needs the Wi-Fi
 * system feature, enabled follows setActive, and connected follows the Wi-Fi network info;
 * setActive throws when the feature is missing or the manager refuses the change. Listeners share
 * one broadcast receiver, registered with the first listener and unregistered with the last, and
 * each listener is called on a Wi-Fi state broadcast.
 */
package com.gn.android.model.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Wi-Fi state from the feature and the services, switching, and the state listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {

	@Test
	public void stateComesFromFeatureAndServices() {
		final Context context = RuntimeEnvironment.getApplication();
		addWifiFeature(context);
		final Wifi wifi = new Wifi(context);
		assertTrue(wifi.isSupported());

		wifi.setActive(false);
		assertFalse(wifi.isEnabled());
		wifi.setActive(true);
		assertTrue(wifi.isEnabled());

		// No Wi-Fi network info is set yet, so Wi-Fi is not connected; setting a connected info of
		// the Wi-Fi type makes it true.
		assertFalse(wifi.isConnected());
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(wifi.isConnected());
	}

	@Test
	public void setActiveThrowsWhenUnsupportedOrRefused() {
		final Context context = RuntimeEnvironment.getApplication();
		assertFalse(new Wifi(context).isSupported());
		assertSetActiveThrows(new Wifi(context));

		addWifiFeature(context);
		// With the feature present, a Wi-Fi manager that won't accept changes must still make
		// setActive throw.
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiModifiable(false);
		assertSetActiveThrows(new Wifi(context));
	}

	@Test
	public void listenersAreToldOfStateBroadcasts() {
		final Application context = RuntimeEnvironment.getApplication();
		final Wifi wifi = new Wifi(context);
		final int[] told = new int[1];
		final WifiListener first = () -> told[0]++;
		final WifiListener second = () -> told[0]++;

		wifi.addListener(first);
		wifi.addListener(second);
		// Two listeners are added, yet only one receiver is registered.
		assertEquals(1, shadowOf(context).getRegisteredReceivers().size());
		context.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		// Broadcasts are delivered on the main looper, so it is idled before counting; each
		// listener adds one, giving 2.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, told[0]);

		// The receiver stays while any listener remains and is removed with the last one.
		wifi.removeListener(first);
		assertEquals(1, shadowOf(context).getRegisteredReceivers().size());
		wifi.removeListener(second);
		assertEquals(0, shadowOf(context).getRegisteredReceivers().size());
	}

	/**
	 * fail() throws an AssertionError, which the RuntimeException catch does not take, so a
	 * missing exception fails the test.
	 */
	private static void assertSetActiveThrows(final Wifi wifi) {
		try {
			wifi.setActive(false);
			fail();
		} catch (final RuntimeException expected) {
			// refused
		}
	}

	private static void addWifiFeature(final Context context) {
		final FeatureInfo feature = new FeatureInfo();
		feature.name = PackageManager.FEATURE_WIFI;
		shadowOf(context.getPackageManager()).addSystemAvailableFeature(feature);
	}
}

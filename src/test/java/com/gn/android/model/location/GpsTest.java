/*
 * Tests Gps and NetworkLocation against a shadow package manager and location manager. Support is
 * shown to need both the system feature and a known provider, while enabled follows the provider's
 * switch. Opening the GPS settings where GPS isn't supported shows a toast note and still starts
 * the location source settings screen.
 */
package com.gn.android.model.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * GPS and network location support, state and settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsTest {

	@Test
	public void gpsNeedsTheFeatureAndTheProvider() {
		final Context context = RuntimeEnvironment.getApplication();
		// No feature is registered yet, so GPS is unsupported.
		assertFalse(new Gps(context).isSupported());

		addFeature(context, PackageManager.FEATURE_LOCATION_GPS);
		assertTrue(new Gps(context).isSupported());
		// Disabling the provider leaves the feature in place but makes isEnabled false.
		locationManager(context).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertFalse(new Gps(context).isEnabled());

		// Removing the provider makes GPS unsupported even though the feature is still registered.
		locationManager(context).removeProvider(LocationManager.GPS_PROVIDER);
		assertFalse(new Gps(context).isSupported());
	}

	@Test
	public void gpsSettingsOpenWithANoteWhenUnsupported() {
		// An activity is built because the toast and the started settings intent are read through
		// it and its shadow.
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new Gps(activity).openSettings();

		assertEquals("GPS is not supported.", ShadowToast.getTextOfLatestToast());
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void networkLocationNeedsTheFeatureAndTheProvider() {
		final Context context = RuntimeEnvironment.getApplication();
		assertFalse(new NetworkLocation(context).isSupported());

		addFeature(context, PackageManager.FEATURE_LOCATION_NETWORK);
		// Both the feature and an enabled provider are set before constructing, because
		// isSupported and isEnabled each depend on them.
		locationManager(context).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

		final NetworkLocation networkLocation = new NetworkLocation(context);
		assertTrue(networkLocation.isSupported());
		assertTrue(networkLocation.isEnabled());
	}

	/**
	 * Returns the shadow of the location manager service so that tests can switch or remove
	 * providers.
	 */
	private static org.robolectric.shadows.ShadowLocationManager locationManager(final Context context) {
		return shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
	}

	/**
	 * Adds a system feature with only its name set.
	 */
	private static void addFeature(final Context context, final String name) {
		final FeatureInfo feature = new FeatureInfo();
		feature.name = name;
		shadowOf(context.getPackageManager()).addSystemAvailableFeature(feature);
	}
}

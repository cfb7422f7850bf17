/*
 * Reads each value AssetSettings takes from the manifest meta-data and checks it against this
 * build's values. These cover the entry activity class name, the marketing switch and its start
 * count, the pro flags and package, and the analytics and ad unit identifiers.
 */
package com.gn.android.model.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest meta-data, named by the settings_* strings.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetSettingsTest {

	@Test
	public void readsEachMetaDataValue() {
		final AssetSettings settings = new AssetSettings(RuntimeEnvironment.getApplication());

		assertEquals("com.gn.android.nexus7camera.controller.CameraChooserActivityStarter", settings.readAppEntryActivity());
		assertTrue(settings.readShowMarketingActivity());
		// The start count comes back as an int, not a string.
		assertEquals(3, settings.readShowMarketingActivityAppStartCount());
		assertFalse(settings.readIsProVersion());
		assertTrue(settings.readProVersionExists());
		assertEquals("com.gn.android.nexus7camera.pro", settings.readProVersionPackage());
		assertEquals("flurryApiKey", settings.readFlurryId());
		assertEquals("flurryBanner", settings.readFlurryBannerId());
		assertEquals("adMobBannerUnit", settings.readAdMobBannerId());
		assertEquals("adMobInterstitialUnit", settings.readAdMobInterstitialId());
	}
}

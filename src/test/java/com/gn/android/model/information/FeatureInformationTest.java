/*
 * Registers eleven system features and checks how FeatureInformation exposes them: as a map whose
 * keys are zero-padded to the width of the feature count, as matching Properties, and by name
 * lookup.
 */
package com.gn.android.model.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.FeatureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The system features as a map, as properties and by name.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureInformationTest {

	@Test
	public void keysArePaddedByTheFeatureCount() {
		final Context context = RuntimeEnvironment.getApplication();
		// Eleven features make the count two digits wide, so index 0 becomes feature00 and index
		// 10 stays feature10.
		for (int i = 0; i < 11; i++) {
			final FeatureInfo feature = new FeatureInfo();
			feature.name = "feature.f" + i;
			feature.flags = i;
			shadowOf(context.getPackageManager()).addSystemAvailableFeature(feature);
		}
		final FeatureInformation information = new FeatureInformation(context);

		final Map<String, Object> features = information.getSystemAvailableFeatures();
		assertEquals(11, features.size());
		// Each value holds the name, the flags and the required GL ES version, which is zero here
		// because it is never set.
		assertEquals("feature.f0, flags:{0}, reqGlEsVersion:{0}", features.get("feature00"));
		assertEquals("feature.f10, flags:{10}, reqGlEsVersion:{0}", features.get("feature10"));
		assertEquals(features.get("feature10"), information.getSystemAvailableFeaturesProperties().getProperty("feature10"));
		assertTrue(information.hasFeature("feature.f3"));
		// f11 was never added, since the indices run only from 0 to 10.
		assertFalse(information.hasFeature("feature.f11"));
	}
}

/*
 * Round-trips AppSettings through the default shared preferences. Plain values start from their
 * defaults and read back what was written. License acceptance and changelog visibility are stored
 * per version code, and the forms without a version code use the installed code 1. The
 * never-show-again flag is kept separately for each dialog name.
 */
package com.gn.android.model.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The settings that the app keeps in its default shared preferences (installed version code 1).
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

	@Test
	public void valuesRoundTripFromTheirDefaults() {
		final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
		// The defaults are zero starts, no first start date, and the rating menu entry enabled.
		assertEquals(0, settings.readAppStartCount());
		assertNull(settings.readFirstAppStartDate());
		assertTrue(settings.readRatingMenuEntryEnabled());

		settings.writeAppStartCount(4);
		// The date comes back equal to the written millisecond value.
		settings.writeFirstAppStartDate(new Date(1234));
		settings.writeSupportEmailAddress("help@example.org");
		settings.writeMaxSupportedDrawableDpi("hdpi");

		assertEquals(4, settings.readAppStartCount());
		assertEquals(new Date(1234), settings.readFirstAppStartDate());
		assertEquals("help@example.org", settings.readSupportEmailAddress());
		assertEquals("hdpi", settings.readMaxSupportedDrawableDpi());
	}

	@Test
	public void licenseAndChangelogAreKeptPerVersionCode() {
		final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
		assertFalse(settings.readLicenseAccepted());
		assertTrue(settings.readChangelogVisible());

		settings.writeLicenseAccepted(true);
		settings.writeChangelogVisible(false);
		// Writes without a version code went to code 1, so code 2 still shows the defaults: not
		// accepted and changelog visible.
		assertTrue(settings.readLicenseAccepted(1));
		assertFalse(settings.readLicenseAccepted(2));
		assertFalse(settings.readChangelogVisible(1));
		assertTrue(settings.readChangelogVisible(2));

		// Writing explicitly for code 1 is what the reads without a version code see, which shows
		// that they use the installed code.
		settings.writeLicenseAccepted(false, 1);
		settings.writeChangelogVisible(true, 1);
		assertFalse(settings.readLicenseAccepted());
		assertTrue(settings.readChangelogVisible());
	}

	@Test
	public void neverShowAgainIsKeptPerDialog() {
		final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
		settings.writeNeverShowAgainDialogStatus("rate", true);

		assertTrue(settings.readNeverShowAgainDialogStatus("rate"));
		// A dialog name that was never written reads false.
		assertFalse(settings.readNeverShowAgainDialogStatus("share"));
	}
}

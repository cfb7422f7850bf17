/*
 * Tests the information screen, a preference screen grouped into categories. Each entry's click
 * listener is called directly, and its target is recorded as one line. The lines are then compared
 * in order with one expected text. A second test turns on the pro version meta-data flag and
 * checks that the pro entry is removed.
 */
package com.gn.android.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceGroup;

import com.gn.android.controller.app.DeveloperAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The information screen. */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

	/**
	 * Prefix of the bundled pages that several entries open.
	 */
	private static final String PAGES = "file:///android_asset/webpages/";

	@Test
	public void everyEntryOpensItsTarget() {
		final InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
		final StringBuilder targets = new StringBuilder();
		// Every top-level preference is expected to be a group; the cast would fail otherwise.
		for (int category = 0; category < activity.getPreferenceScreen().getPreferenceCount(); category++) {
			final PreferenceGroup group = (PreferenceGroup) activity.getPreferenceScreen().getPreference(category);
			for (int entry = 0; entry < group.getPreferenceCount(); entry++) {
				final Preference preference = group.getPreference(entry);
				preference.getOnPreferenceClickListener().onPreferenceClick(preference);
				final Intent intent = shadowOf(activity).getNextStartedActivity();
				// Screen intents are written as class name plus the "WebpageURL" extra, which is
				// null when absent; other intents are written as their data string.
				targets.append(preference.getTitle()).append('=').append(intent.getComponent() == null ? intent.getDataString()
						: intent.getComponent().getClassName() + " " + intent.getStringExtra("WebpageURL")).append('\n');
			}
		}
		// The expected text follows screen order, so moving or adding an entry changes it.
		assertEquals("Changelog=" + ChangelogActivity.class.getName() + " null\n"
				+ "License=" + WebViewActivity.class.getName() + " " + PAGES + "legal-texts/license.html\n"
				+ "About=" + AboutActivity.class.getName() + " null\n"
				+ "Developer Apps=" + DeveloperAppsActivity.class.getName() + " null\n"
				+ "Developer Information=" + WebViewActivity.class.getName() + " " + PAGES + "legal-texts/developer-information.html\n"
				+ "Homepage=https://www.example.com\n"
				+ "Facebook=https://www.facebook.com/\n"
				+ "Twitter=https://twitter.com/\n"
				+ "Google+=https://plus.google.com/\n"
				+ "Pinterest=https://www.pinterest.com/\n"
				+ "Image References=" + WebViewActivity.class.getName() + " " + PAGES + "references/image-references.html\n"
				+ "Library References=" + WebViewActivity.class.getName() + " " + PAGES + "references/library-references.html\n"
				+ "Font References=" + WebViewActivity.class.getName() + " " + PAGES + "references/font-references.html\n"
				+ "Pro Version=market://details?id=com.gn.android.nexus7camera.pro\n", targets.toString());
	}

	@Test
	public void proVersionEntryIsRemovedInTheProVersion() {
		final Context context = RuntimeEnvironment.getApplication();
		// The meta-data flag is set before the screen is built, because the screen reads it when
		// it sets up its entries.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData
				.putBoolean("isProVersion", true);
		final InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
		assertNull(activity.findPreference("informationEntryProVersion"));
	}
}

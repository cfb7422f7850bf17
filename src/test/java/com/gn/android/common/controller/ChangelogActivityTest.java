/*
 * Checks ChangelogActivity: its title, the changelog page loaded from the assets into its web
 * view, and its OK button. The button is hidden unless the starting intent has SHOW_OK_BUTTON_KEY
 * set to true; when shown, a click sets RESULT_OK and finishes the activity.
 */
package com.gn.android.common.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.gn.android.common.IdResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The changelog screen of com.gn.android.common. */
@RunWith(RobolectricTestRunner.class)
public class ChangelogActivityTest {

	@Test
	public void okButtonShowsOnlyWhenAskedAndReturnsOk() {
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangelogActivity.class);
		ChangelogActivity changelog = Robolectric.buildActivity(ChangelogActivity.class, intent).setup().get();
		assertEquals("Changelog", changelog.getTitle().toString());
		assertEquals("file:///android_asset/webpages/changelog.html",
				shadowOf((WebView) changelog.findViewById(IdResources.fragment_asset_file_webview)).getLastLoadedUrl());
		assertEquals(View.GONE, changelog.findViewById(IdResources.activity_changelog_button_ok).getVisibility());

		// The same intent gets the extra and a new activity is built from it, since the first one
		// was created without it.
		intent.putExtra(ChangelogActivity.SHOW_OK_BUTTON_KEY, true);
		changelog = Robolectric.buildActivity(ChangelogActivity.class, intent).setup().get();
		final View ok = changelog.findViewById(IdResources.activity_changelog_button_ok);
		assertEquals(View.VISIBLE, ok.getVisibility());
		ok.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(changelog).getResultCode());
		assertTrue(changelog.isFinishing());
	}
}

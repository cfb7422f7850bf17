/*
 * Tests that the web page screen loads the URL passed as an extra, and that a missing URL leads to
 * the bug report dialog.
 */
package com.gn.android.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.gn.android.common.R;
import com.gn.android.controller.dialog.BugReportDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The web page screen. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Test
	public void loadsThePassedUrl() {
		final String url = "file:///android_asset/webpages/changelog.html";
		// The URL is passed under the screen's own extra key.
		final Activity activity = Robolectric.buildActivity(WebViewActivity.class,
				new Intent().putExtra(WebViewActivity.WEBPAGE_URL, url)).setup().get();
		assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webview_activity_webview)).getLastLoadedUrl());
	}

	@Test
	public void missingUrlFailsIntoErrorDialog() {
		// An intent with no extras at all must end in the error dialog.
		Robolectric.buildActivity(WebViewActivity.class).setup();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BugReportDialog);
		// Dismissing the first dialog makes the next check refer to a dialog that is shown again.
		ShadowDialog.getLatestDialog().dismiss();

		// Extras that lack the URL key must fail the same way, and the dialog must be showing.
		Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("other", 1)).setup();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BugReportDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}

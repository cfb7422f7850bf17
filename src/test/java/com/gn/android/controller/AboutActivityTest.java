/*
 * Checks that the about screen fills its version, developer and support text views.
 */
package com.gn.android.controller;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.gn.android.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void showsVersionDeveloperAndSupportAddress() {
		// Setup runs create, start and resume, so the text views hold their final values when they
		// are read.
		final Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("Camera Starter 1.0", ((TextView) activity.findViewById(R.id.about_activity_textview_version)).getText().toString());
		assertEquals("GN", ((TextView) activity.findViewById(R.id.about_activity_textview_developer_name)).getText().toString());
		assertEquals("support@example.com", ((TextView) activity.findViewById(R.id.about_activity_textview_support_email)).getText().toString());
	}
}

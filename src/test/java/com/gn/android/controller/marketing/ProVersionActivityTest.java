/*
 * Checks that the buy button opens the store page of the pro package. After the app's metadata
 * marks no pro version, the same click must throw.
 */
package com.gn.android.controller.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.gn.android.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pro version screen. */
@RunWith(RobolectricTestRunner.class)
public class ProVersionActivityTest {

	@Test
	public void buyOpensProVersionStorePage() {
		final Activity activity = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
		final View buy = activity.findViewById(R.id.pro_version_activity_buy_button);
		buy.performClick();
		assertEquals("market://details?id=com.gn.android.nexus7camera.pro", shadowOf(activity).getNextStartedActivity().getDataString());

		// The metadata is changed in the installed package record after the activity exists, so
		// the button reads the flag when clicked, not at creation.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData
				.putBoolean("proVersionExists", false);
		// fail() is reached only if the click returns normally. A RuntimeException from the click
		// is the expected outcome.
		try {
			buy.performClick();
			fail();
		} catch (final RuntimeException expected) {
			// no pro version configured
		}
	}
}

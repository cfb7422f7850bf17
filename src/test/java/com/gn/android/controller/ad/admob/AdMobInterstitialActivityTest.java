/*
 * Tests the interstitial screen: it stays open while it waits and finishes when no ad arrived, and
 * without its id it shows the bug report dialog.
 */
package com.gn.android.controller.ad.admob;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.gn.android.controller.dialog.BugReportDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The AdMob interstitial screen. */
@RunWith(RobolectricTestRunner.class)
public class AdMobInterstitialActivityTest {

	@Test
	public void staysForTheInterstitialAndFinishesWhenNoneCame() {
		// Only create is run, and the screen must not finish before queued work has run.
		final AdMobInterstitialActivity activity = Robolectric.buildActivity(AdMobInterstitialActivity.class).create().get();
		assertFalse(activity.isFinishing());
		// Running the queued main-looper work ends the wait without an ad, which finishes the
		// screen without an error dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog() instanceof BugReportDialog);
	}

	@Test
	public void missingIdFailsIntoTheErrorDialog() {
		final Context context = RuntimeEnvironment.getApplication();
		// Without the "adMobInterstitialId" meta-data the screen shows the error dialog and stays
		// open.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData.remove("adMobInterstitialId");
		final AdMobInterstitialActivity activity = Robolectric.buildActivity(AdMobInterstitialActivity.class).setup().get();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BugReportDialog);
		assertFalse(activity.isFinishing());
	}
}

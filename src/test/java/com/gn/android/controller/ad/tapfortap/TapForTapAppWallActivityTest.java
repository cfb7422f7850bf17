package com.gn.android.controller.ad.tapfortap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Tap for Tap interstitial screen finishes when the interstitial fails or is dismissed. */
@RunWith(RobolectricTestRunner.class)
public class TapForTapAppWallActivityTest {

	@Test
	public void finishesWhenTheInterstitialFailsOrIsDismissed() {
		final TapForTapAppWallActivity failed = Robolectric.buildActivity(TapForTapAppWallActivity.class).setup().get();
		assertTrue(failed.isFinishing());

		// an interstitial that came and was shown, then closed
		final TapForTapAppWallActivity dismissed = Robolectric.buildActivity(TapForTapAppWallActivity.class).get();
		assertFalse(dismissed.isFinishing());
		dismissed.interstitialOnDismiss(null);
		assertTrue(dismissed.isFinishing());
	}
}

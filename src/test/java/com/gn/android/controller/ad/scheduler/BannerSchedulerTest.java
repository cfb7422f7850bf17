/*
 * Tests the banner list and both schedulers. The sequential one hands out each banner once, in
 * list order, then throws. The random one never runs out, and with a plain application context it
 * only hands out one banner type.
 */
package com.gn.android.controller.ad.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.gn.android.controller.ad.BannerList;
import com.gn.android.controller.ad.tapfortap.TapForTapBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The banner list and the rules of the sequential and random schedulers. */
@RunWith(RobolectricTestRunner.class)
public class BannerSchedulerTest {

	@Test
	public void sequentialHandsOutEachBannerOnceInListOrderThenThrows() {
		// The list built on an activity holds at least two banners.
		final BannerList list = new BannerList(Robolectric.buildActivity(Activity.class).setup().get());
		final SequentialBannerScheduler scheduler = new SequentialBannerScheduler(list.getContext(), list);
		assertSame(list.getBanners().get(0), scheduler.getNextBanner());
		assertSame(list.getBanners().get(1), scheduler.getNextBanner());
		// After two banners the sequential scheduler has none left.
		assertFalse(scheduler.hasNext());
		try {
			scheduler.getNextBanner();
			fail();
		} catch(final RuntimeException expected) {
			// The failed call leaves the index at 1, the last banner handed out.
			assertEquals(1, scheduler.getCurrentIndex());
		}
	}

	@Test
	public void randomNeverRunsOutAndPlainContextGetsOnlyTapForTap() {
		// With the application context instead of an activity, each of three draws is a
		// TapForTapBannerView.
		final BannerList list = new BannerList(RuntimeEnvironment.getApplication());
		final RandomBannerScheduler scheduler = new RandomBannerScheduler(list.getContext(), list);
		for(int i = 0; i < 3; i++) {
			assertTrue(scheduler.hasNext());
			assertTrue(scheduler.getNextBanner() instanceof TapForTapBannerView);
		}
	}
}

/*
 * Tests the wrapper ad view, whose child 0 is a placeholder and child 1 the current banner. With a
 * network, the sequential wrapper moves to the next banner after each failure and keeps the
 * placeholder once the list is used up; the random one always shows a banner. Without a network it
 * shows a developer app banner that opens its store page. Each main-looper task processes one
 * banner result, so the tests step through them one at a time.
 */
package com.gn.android.controller.ad.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.gn.android.controller.ad.DeveloperAppsBannerView;
import com.gn.android.controller.ad.admob.AdMobBannerView;
import com.gn.android.controller.ad.scheduler.SequentialBannerScheduler;
import com.gn.android.controller.ad.tapfortap.TapForTapBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The wrapper ad view in an activity, online (sequential, random) and offline. */
@RunWith(RobolectricTestRunner.class)
public class WrapperAdViewTest {

	/**
	 * Builds an activity with a connected Wi-Fi network, or with no active network when connected
	 * is false.
	 */
	private static Activity activity(final boolean connected) {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
		return activity;
	}

	@Test
	public void sequentialShowsNextBannerOnFailureAndKeepsPlaceholderAtTheEnd() {
		final Activity activity = activity(true);
		final WrapperAdView view = new SequentialWrapperAdView(activity, null);
		activity.setContentView(view);
		final View placeholder = view.getChildAt(0);
		// The first banner in the list is placed at child 1.
		assertTrue(view.getChildAt(1) instanceof AdMobBannerView);

		// One task handles the first banner's failure and puts the next banner in its place.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(view.getChildAt(1) instanceof TapForTapBannerView);

		// Draining the queue uses up the list; the placeholder stays alone and visible, and the
		// index stays at 1.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, view.getChildCount());
		assertEquals(View.VISIBLE, placeholder.getVisibility());
		assertEquals(1, ((SequentialBannerScheduler) view.getScheduler()).getCurrentIndex());
	}

	@Test
	public void randomKeepsShowingBanners() {
		final WrapperAdView view = new RandomWrapperAdView(activity(true), null);
		// Each of six steps leaves exactly two children, the placeholder and a banner.
		for(int i = 0; i < 6; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			assertEquals(2, view.getChildCount());
		}
	}

	@Test
	public void offlineShowsDeveloperAppBannerThatOpensItsStorePage() {
		final Activity activity = activity(false);
		// Offline, the placeholder is hidden and child 1 is a developer app banner.
		final WrapperAdView view = new SequentialWrapperAdView(activity);
		assertEquals(View.GONE, view.getChildAt(0).getVisibility());
		final DeveloperAppsBannerView banner = (DeveloperAppsBannerView) view.getChildAt(1);

		// Clicking the banner's first child opens the store page of the app it currently shows.
		banner.getChildAt(0).performClick();
		assertEquals("market://details?id=" + banner.getCurrentApp().getPackageName(),
				shadowOf(activity).getNextStartedActivity().getDataString());
	}
}

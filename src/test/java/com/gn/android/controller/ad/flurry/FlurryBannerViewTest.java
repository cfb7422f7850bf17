/*
 * Tests a banner that reads its id from the app meta-data and reports to the wrapper view that
 * hosts it. The wrapper gets a scheduler over a list that holds only this banner. Its placeholder,
 * child 0, shows which report arrived: hidden on success, shown again once the banner is gone.
 */
package com.gn.android.controller.ad.flurry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.gn.android.controller.ad.BannerList;
import com.gn.android.controller.ad.scheduler.SequentialBannerScheduler;
import com.gn.android.controller.ad.wrapper.WrapperAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Flurry banner reads its id from the meta-data and reports failure and success. */
@RunWith(RobolectricTestRunner.class)
public class FlurryBannerViewTest {

	@Test
	public void reportsFailureAndSuccessToTheWrapper() {
		final Context context = RuntimeEnvironment.getApplication();
		final BannerList list = new BannerList(context);
		// The default banners are cleared, so this banner is the only one the scheduler can hand
		// out.
		list.getBanners().clear();
		final FlurryBannerView banner = new FlurryBannerView(context);
		assertEquals("flurryBanner", banner.getBannerId());
		list.addBanner(banner);
		final WrapperAdView view = new WrapperAdView(context, new SequentialBannerScheduler(context, list));
		// Child 0 of the wrapper is the placeholder shown when no banner is present.
		final View placeholder = view.getChildAt(0);

		// The success callback gets the banner's own id and hides the placeholder.
		banner.spaceDidReceiveAd(banner.getBannerId());
		assertEquals(View.GONE, placeholder.getVisibility());

		// After the queued main-looper work runs, only the placeholder is left and visible again.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, view.getChildCount());
		assertEquals(View.VISIBLE, placeholder.getVisibility());
	}

	@Test
	public void missingIdFailsConstruction() {
		final Context context = RuntimeEnvironment.getApplication();
		// Without the "flurryBannerId" meta-data the constructor must throw.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData.remove("flurryBannerId");
		try {
			new FlurryBannerView(context);
			fail();
		} catch(final RuntimeException expected) {
		}
	}
}

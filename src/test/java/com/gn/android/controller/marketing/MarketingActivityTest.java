/*
 * Checks the marketing screen's pager: it holds a Rating page and a My Apps page and shows no
 * activity title. When started with the SCHEDULE_PAGE extra, it opens on a randomly chosen page.
 */
package com.gn.android.controller.marketing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.gn.android.common.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The marketing screen. */
@RunWith(RobolectricTestRunner.class)
public class MarketingActivityTest {

	@Test
	public void showsRatingAndMyAppsWithoutTitle() {
		final MarketingActivity activity = Robolectric.buildActivity(MarketingActivity.class).setup().get();
		final PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.marketing_pager)).getAdapter();
		assertEquals(2, adapter.getCount());
		assertEquals("Rating", adapter.getPageTitle(0));
		assertEquals("My Apps", adapter.getPageTitle(1));
		// The title is set to an empty string rather than left at the default label.
		assertEquals("", activity.getTitle().toString());
	}

	@Test
	public void schedulePageOpensRandomPage() {
		final Set<Integer> pages = new HashSet<Integer>();
		// The start page is random, so the test restarts the activity until both pages have been
		// seen, up to 30 times. With two equally likely pages, all 30 starts landing on the same
		// page has a chance of 2 in 2^30.
		for (int start = 0; start < 30 && pages.size() < 2; start++) {
			final Intent intent = new Intent().putExtra(MarketingActivity.SCHEDULE_PAGE, true);
			pages.add(((ViewPager) Robolectric.buildActivity(MarketingActivity.class, intent).setup().get().findViewById(R.id.marketing_pager)).getCurrentItem());
		}
		assertEquals(2, pages.size());
	}
}

/*
 * Checks the marketing DeveloperAppsActivity and DeveloperAppsFragment: the activity has its own
 * title and a non-empty app list, and the fragment added to the same activity shows a list with
 * the same count.
 */
package com.gn.android.marketing.controller.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.gn.android.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The marketing developer apps screen and fragment. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperAppsActivityTest {

	@Test
	public void activityAndFragmentShowTheDeveloperApps() {
		final DeveloperAppsActivity activity = Robolectric.buildActivity(DeveloperAppsActivity.class).setup().get();
		assertEquals("Example Apps", activity.getTitle());
		final ListView list = (ListView) activity.findViewById(R.id.developer_app_listview);
		// Only non-emptiness is checked here, so the test does not depend on the exact app set.
		assertTrue(list.getCount() > 0);

		final DeveloperAppsFragment fragment = new DeveloperAppsFragment();
		// The fragment goes into the activity's content container. Its list is looked up from its
		// own view, not from the activity.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		assertEquals("Developers Apps", fragment.getTitle());
		// Both lists are built from the same data, so their counts must match.
		assertEquals(list.getCount(), ((ListView) fragment.getView().findViewById(R.id.developer_app_listview)).getCount());
	}
}

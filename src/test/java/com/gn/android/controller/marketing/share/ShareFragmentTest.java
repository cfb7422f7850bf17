/*
 * Checks ShareFragment's list: a "Share" header plus two share rows, where the email row and the
 * chooser row each start their intent. A second test sets the fragment's fatal-error flag and
 * destroys its host. ProVersionActivity serves only as a FragmentActivity host, and commitNow()
 * attaches the fragment synchronously so that its view exists at once.
 */
package com.gn.android.controller.marketing.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.gn.android.controller.ListViewHeader;
import com.gn.android.controller.marketing.ProVersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The share list of the share fragment. */
@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {

	@Test
	public void listsShareItemsThatStartTheirIntents() {
		final FragmentActivity activity = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
		final ShareFragment fragment = new ShareFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		final ListView list = (ListView) fragment.getView();

		// Three rows: the header at position 0 and the two share entries.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Share", ((ListViewHeader) list.getAdapter().getView(0, null, list)).getHeaderText());
		// Clicking the header starts nothing.
		assertNull(click(activity, list, 0));
		assertEquals(Intent.ACTION_SEND, click(activity, list, 1).getAction());
		assertEquals(Intent.ACTION_CHOOSER, click(activity, list, 2).getAction());
	}

	@Test
	public void fragmentWithFatalErrorLetsItsScreenClose() {
		final ActivityController<ProVersionActivity> controller = Robolectric.buildActivity(ProVersionActivity.class).setup();
		final ShareFragment fragment = new ShareFragment();
		controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		// With the fatal-error flag set, tearing down the host must still detach the fragment.
		fragment.setFatalErrorOccurred(true);
		controller.pause().stop().destroy();
		assertFalse(fragment.isAdded());
	}

	private static Intent click(final Activity activity, final ListView list, final int position) {
		// The position doubles as the row id, since the list handler needs an id but the test has
		// no other one.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}
}

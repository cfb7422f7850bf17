/*
 * Checks SocialMediaFragment: after its header, each row opens its page with an ACTION_VIEW
 * intent. The loop clicks every row in order and records the action and URL, or "-" when nothing
 * starts, into one string compared at the end.
 */
package com.gn.android.controller.marketing.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.gn.android.controller.ListViewHeader;
import com.gn.android.controller.marketing.ProVersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The social media list. */
@RunWith(RobolectricTestRunner.class)
public class SocialMediaFragmentTest {

	@Test
	public void pagesOpenTheirUrls() {
		final FragmentActivity activity = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
		final SocialMediaFragment fragment = new SocialMediaFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		final ListView list = (ListView) fragment.getView();

		// The string starts with the header text, and the header row itself then adds "-" because
		// clicking it starts nothing.
		final StringBuilder opened = new StringBuilder(((ListViewHeader) list.getAdapter().getView(0, null, list)).getHeaderText());
		for (int position = 0; position < list.getAdapter().getCount(); position++) {
			list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
			final Intent intent = shadowOf(activity).getNextStartedActivity();
			// getNextStartedActivity() removes the intent it returns, so each iteration sees only
			// the intent from its own click.
			opened.append(' ').append(intent == null ? "-" : intent.getAction() + " " + intent.getDataString());
		}
		assertEquals("Follow Me - " + Intent.ACTION_VIEW + " https://facebook.com/exampledeveloper "
				+ Intent.ACTION_VIEW + " https://twitter.com/exampledeveloper "
				+ Intent.ACTION_VIEW + " https://plus.google.com/000000000000000000000 "
				+ Intent.ACTION_VIEW + " http://pinterest.com/exampledeveloper/", opened.toString());
	}
}

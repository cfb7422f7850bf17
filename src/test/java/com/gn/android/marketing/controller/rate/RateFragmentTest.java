/*
 * Checks the marketing RateFragment: its title, its rate button opening the store page, and a
 * BugReportDialog when launching fails and the window refuses a dialog. Host is a FragmentActivity
 * whose window service can be made to throw once, and host() builds it with the fragment already
 * attached.
 */
package com.gn.android.marketing.controller.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.gn.android.controller.dialog.BugReportDialog;
import com.gn.android.marketing.res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The marketing rate page. */
@RunWith(RobolectricTestRunner.class)
public class RateFragmentTest {

	/** A host activity whose window refuses the next dialog, as a window without a token does. */
	public static class Host extends FragmentActivity {
		/**
		 * One-shot switch: when set, the next window-service request throws.
		 */
		private boolean refuseDialog;

		@Override
		public Object getSystemService(final String name) {
			// Only the window service is refused. All other services pass through to the normal
			// lookup.
			if (this.refuseDialog && WINDOW_SERVICE.equals(name)) {
				// The flag is cleared before throwing, so only the first request fails and a later
				// dialog can still be shown.
				this.refuseDialog = false;
				throw new WindowManager.BadTokenException("no window for the dialog");
			}
			return super.getSystemService(name);
		}
	}

	private static Host host() {
		final Host host = Robolectric.buildActivity(Host.class).setup().get();
		final RateFragment fragment = new RateFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		// The title is checked on every host, so each test starts from an attached fragment.
		assertEquals("Rating", fragment.getTitle());
		return host;
	}

	@Test
	public void rateButtonOpensTheStorePage() {
		final Host host = host();
		host.findViewById(ViewIds.activity_rate_button).performClick();
		assertEquals("market://details?id=com.gn.android.nexus7camera", shadowOf(host).getNextStartedActivity().getDataString());
	}

	@Test
	public void failureShowsTheErrorDialog() {
		// Unresolvable intents make starting the store page fail. Combined with the refused
		// window, the click must still end with a BugReportDialog as the latest dialog.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		final Host host = host();
		host.refuseDialog = true;
		host.findViewById(ViewIds.activity_rate_button).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BugReportDialog);
	}
}

/*
 * Checks the two preferences of ShareActivity: sharing by email and sharing through a chooser.
 * click() fires a preference's click listener directly and returns the intent that the listener
 * started.
 */
package com.gn.android.controller.marketing.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	private static Intent click(final ShareActivity activity, final String key) {
		final Preference preference = activity.findPreference(key);
		// The listener is invoked directly, without the preference list's touch handling, so the
		// result depends only on the listener.
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void emailAndSocialMediaEntriesShare() {
		final ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();

		final Intent email = click(activity, "shareViaEmail");
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("Amazing app: acmeapps Camera Starter", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// The recipient extra is present but empty, so the user picks the address.
		assertEquals(0, email.getStringArrayExtra(Intent.EXTRA_EMAIL).length);

		final Intent chooser = click(activity, "shareViaSocialMedia");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an ACTION_SEND intent, which is carried as its EXTRA_INTENT.
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}
}

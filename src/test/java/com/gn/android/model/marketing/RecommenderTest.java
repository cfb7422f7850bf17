/*
 * Checks Recommender's share intents for the app named Cam from Acme. The plain share intent is a
 * text ACTION_SEND whose subject names the app and whose text carries both store links. The
 * chooser wraps that same action, and the e-mail variant repeats the subject and links and adds a
 * line naming the app and the developer. With an empty app name the subject falls back to a
 * generic form.
 */
package com.gn.android.model.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recommending the app by a share intent, a chooser or an e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommenderTest {

	@Test
	public void shareIntentsNameTheAppAndBothStoreLinks() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final Recommender recommender = new Recommender(activity, "Cam", "Acme");

		final Intent share = recommender.createShareIntent();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The subject puts the developer name in lower case with an apps suffix before the app
		// name, as the expected string shows.
		assertEquals("Amazing app: acmeapps Cam", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertHasStoreLinks(share.getStringExtra(Intent.EXTRA_TEXT));

		// Each share method starts an activity, and getNextStartedActivity takes them one at a
		// time, so the chooser is read before the e-mail intent is started.
		recommender.shareAppViaChooser();
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		recommender.shareAppViaEmail();
		final Intent email = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("Amazing app: acmeapps Cam", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertHasStoreLinks(email.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("the app Cam from Acme"));
	}

	@Test
	public void emptyAppNameGivesTheGenericSubject() {
		final Recommender recommender = new Recommender(RuntimeEnvironment.getApplication(), "", "Acme");

		assertEquals("Amazing app from acmeapps!", recommender.createEmailShareIntent().getStringExtra(Intent.EXTRA_SUBJECT));
	}

	/**
	 * Both the web store link and the market-scheme link must name this app's package.
	 */
	private static void assertHasStoreLinks(final String text) {
		assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.gn.android.nexus7camera"));
		assertTrue(text, text.contains("market://details?id=com.gn.android.nexus7camera"));
	}
}

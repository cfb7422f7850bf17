/*
 * Checks the rate page hosted in MarketingActivity. The +1 view connects again on each resume, and
 * the yes/no question leads to store, dismiss or contact dialogs. answer() clicks a question
 * button and then a button of the dialog it raises, and plusConnections() counts connects by their
 * log lines.
 */
package com.gn.android.controller.marketing.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.gn.android.common.R;
import com.gn.android.controller.dialog.ContactDialog;
import com.gn.android.controller.dialog.SimpleRatingDialog;
import com.gn.android.controller.marketing.MarketingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The rate page of the marketing screen, with its +1 view and rate question. */
@RunWith(RobolectricTestRunner.class)
public class RateFragmentTest {

	/**
	 * ShadowDialog.getLatestDialog() returns the dialog just raised by the question click, so the
	 * two clicks must stay in this order.
	 */
	private static AlertDialog answer(final Activity activity, final int questionButton, final int dialogButton) {
		activity.findViewById(questionButton).performClick();
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(dialogButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private static int plusConnections() {
		// Each connect attempt logs one entry under the view's class name as tag, so the log count
		// equals the number of connects.
		return ShadowLog.getLogsForTag(TallGooglePlusView.class.getName()).size();
	}

	@Test
	public void plusClientConnectsOnEveryResume() {
		final ActivityController<MarketingActivity> controller = Robolectric.buildActivity(MarketingActivity.class).setup();
		// setup() includes one resume, giving one connect.
		assertEquals(1, plusConnections());
		// A pause followed by a resume must trigger a second connect, giving the count of 2 below.
		controller.pause().resume();
		// the stand-in reports each connect as failed
		assertEquals(2, plusConnections());
	}

	@Test
	public void yesOffersRatingAndNoOffersContact() {
		final Activity activity = Robolectric.buildActivity(MarketingActivity.class).setup().get();

		// Yes, then the positive button, opens the store page of the non-pro package.
		AlertDialog dialog = answer(activity, R.id.rate_activity_view_yes, AlertDialog.BUTTON_POSITIVE);
		assertTrue(dialog instanceof SimpleRatingDialog);
		assertEquals("market://details?id=com.gn.android.nexus7camera", shadowOf(activity).getNextStartedActivity().getDataString());

		// The negative button of the same rating dialog dismisses it and starts nothing.
		dialog = answer(activity, R.id.rate_activity_view_yes, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// No, then the positive button of the "Tell us why" dialog, opens the ContactDialog.
		dialog = answer(activity, R.id.rate_activity_view_no, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Tell us why", shadowOf(dialog).getTitle().toString());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ContactDialog);
	}
}

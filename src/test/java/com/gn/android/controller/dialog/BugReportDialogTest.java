/*
 * Exercises BugReportDialog in three parts: its buttons and texts for the continue and crash
 * cases, the email intent from the send button, and the info toggle. Each test builds a fresh
 * AboutActivity as host through show(). Button clicks go through click(), which drains the main
 * looper so that work posted by the handlers runs before the asserts.
 */
package com.gn.android.controller.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.gn.android.common.R;
import com.gn.android.controller.AboutActivity;
import com.gn.android.model.AppRuntimeInfo;
import com.gn.android.model.bug.EmailReportSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The bug report dialog. */
@RunWith(RobolectricTestRunner.class)
public class BugReportDialogTest {

	/**
	 * appCrashed selects between the "Continue" and "Close" variants. The IllegalStateException is
	 * the error whose text must appear in the report body.
	 */
	private static BugReportDialog show(final boolean appCrashed) {
		final Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		final BugReportDialog dialog = new BugReportDialog("Title", "Message", new IllegalStateException("boom"), activity, appCrashed);
		dialog.show();
		return dialog;
	}

	private static void click(final BugReportDialog dialog, final int button) {
		dialog.getButton(button).performClick();
		// Without idling the looper, dismissals and activity starts posted by the click would not
		// have happened yet when the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void continueOrCloseWithTheirTexts() {
		// The non-crash variant: the negative button reads Continue and shows the continue
		// message, and clicking it dismisses the dialog.
		BugReportDialog dialog = show(false);
		assertEquals("Continue", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.bug_report_dialog_continue_message).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.bug_report_dialog_close_message).getVisibility());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());

		dialog = show(true);
		assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals(View.GONE, dialog.findViewById(R.id.bug_report_dialog_continue_message).getVisibility());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.bug_report_dialog_close_message).getVisibility());
	}

	@Test
	public void sendReportStartsEmailToSupport() {
		final BugReportDialog dialog = show(true);
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		final Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertArrayEquals(new String[] { "support@example.com" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Camera Starter 1.0: Bug Report", email.getStringExtra(Intent.EXTRA_SUBJECT));
		final String text = email.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("Please describe what you did when the error occurred:"));
		// The expected start date goes through the same EmailReportSender.formatDate call, so the
		// check does not depend on the clock or the date format.
		assertTrue(text, text.contains("App start date: " + EmailReportSender.formatDate(AppRuntimeInfo.getAppStartDate())));
		// Only the crash date label is checked, since its value is the time of the click.
		assertTrue(text, text.contains("Crash date: "));
		assertTrue(text, text.contains("java.lang.IllegalStateException: boom"));
	}

	@Test
	public void noEmailAppGivesSendError() {
		final BugReportDialog dialog = show(true);
		// No activity is registered for the email intent, so starting it fails and a dialog with
		// the send-error title appears instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Bug Report Send Error", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
	}

	@Test
	public void moreInfoTogglesDetailsAndKeepsDialogOpen() {
		final BugReportDialog dialog = show(false);
		// The button reference is kept across both clicks because the toggle relabels this same
		// button rather than replacing it.
		final Button toggle = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
		click(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertEquals("Show Less Info", toggle.getText().toString());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.bug_report_dialog_exception_message).getVisibility());
		click(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertEquals("Show More Info", toggle.getText().toString());
		assertEquals(View.GONE, dialog.findViewById(R.id.bug_report_dialog_exception_message).getVisibility());
		// The neutral button only toggles the details. Unlike the other buttons, it leaves the
		// dialog open.
		assertTrue(dialog.isShowing());
	}
}

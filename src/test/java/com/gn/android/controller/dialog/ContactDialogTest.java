/*
 * Checks ContactDialog's send button. A blank message is refused with a toast, and a real message
 * becomes an ACTION_SEND email intent. When no email app resolves, a MessageDialog is shown
 * instead. show() types the text and presses send, so each case is a single call.
 */
package com.gn.android.controller.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.gn.android.common.R;
import com.gn.android.controller.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The contact dialog of the menu. */
@RunWith(RobolectricTestRunner.class)
public class ContactDialogTest {

	/**
	 * The text is set after show(), because the edit field exists only once the dialog's content
	 * view is created.
	 */
	private static ContactDialog show(final Activity activity, final String text) {
		final ContactDialog dialog = new ContactDialog(activity);
		dialog.show();
		((EditText) dialog.findViewById(R.id.contact_view_support_text)).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return dialog;
	}

	@Test
	public void sendStartsEmailToSupportAndEmptyTextIsRefused() {
		final Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

		// Two spaces count as empty: the dialog stays open, a toast asks for text and no activity
		// is started.
		ContactDialog dialog = show(activity, "  ");
		assertTrue(dialog.isShowing());
		assertEquals("Please enter a message first.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		dialog = show(activity, "Hello");
		// A non-blank message dismisses the dialog and sends the typed text unchanged as the email
		// body.
		assertFalse(dialog.isShowing());
		final Intent email = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "support@example.com" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hello", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void noEmailAppGivesMessage() {
		final Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		show(activity, "Hello");
		// getClass() equality requires exactly MessageDialog, not just any dialog subtype.
		assertEquals(MessageDialog.class, ShadowDialog.getLatestDialog().getClass());
	}
}

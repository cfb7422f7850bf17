/*
 * Tests EmailReportSender's intent building and its static helpers. Sending without attachments
 * starts a single ACTION_SEND with recipients, subject and text and no stream extra, while a list
 * of attachments switches createSendIntent to ACTION_SEND_MULTIPLE carrying the URIs. The subject
 * is prefixed with the app label and version, and formatDate renders null as none.
 */
package com.gn.android.model.bug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.gn.android.nexus7camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;

/**
 * The e-mail intent of a report, its subject and dates.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailReportSenderTest {

	@Test
	public void sendsMultipleOnlyWithAttachments() {
		final Application context = RuntimeEnvironment.getApplication();
		new EmailReportSender(context, new String[] { "help@example.org" }, "Subject", "Text").send();

		// send() starts the intent on the application context, and the shadow records it instead
		// of launching anything.
		final Intent sent = shadowOf(context).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertArrayEquals(new String[] { "help@example.org" }, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Subject", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Text", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(sent.hasExtra(Intent.EXTRA_STREAM));

		final ArrayList<Uri> attachments = new ArrayList<Uri>();
		attachments.add(Uri.parse("file:///sdcard/log.txt"));
		// An empty recipient array is accepted here; only the action and the stream list are
		// checked.
		final Intent multiple = new EmailReportSender(context, new String[0], "Subject", "Text", attachments).createSendIntent();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, multiple.getAction());
		assertEquals(attachments, multiple.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void subjectAndDateFormats() {
		final Application context = RuntimeEnvironment.getApplication();
		final String label = context.getString(R.string.app_name);

		assertEquals(label + " 1.0: Bug Report", EmailReportSender.createSubject(context, "Bug Report"));
		// An empty subject still keeps the colon after the label and version, with no trailing
		// space.
		assertEquals(label + " 1.0:", EmailReportSender.createSubject(context, ""));
		assertEquals("none", EmailReportSender.formatDate(null));
		final String date = EmailReportSender.formatDate(new Date(0));
		// Date(0) is the epoch instant, so its local year depends on the time zone, hence the two
		// alternatives; the pattern expects the time, then year.month.day, then a weekday name and
		// further text.
		assertTrue(date, date.matches("\\d\\d:\\d\\d:\\d\\d 19(69|70)\\.\\d\\d\\.\\d\\d [A-Z][a-z]+day .+"));
	}
}

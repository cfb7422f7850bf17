package com.gn.android.model.bug;

import android.content.Context;
import android.os.Build;

import com.gn.common.exception.ArgumentNullException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Sends a bug report e-mail to the support: the subject names the app and its version, the text
 * starts with the comment template for the user and holds the dates, the device and the stack
 * trace of the exception.
 */
public class BugEmailReportSender extends EmailReportSender {

	/** The postfix of the subject, after the app name and version. **/
	private static final String SUBJECT_POSTFIX = "Bug Report";

	/**
	 * @param commentTemplate The text that invites the user to describe what happened.
	 * @param supportEmailAddress The e-mail address of the support.
	 * @param exception The exception to report.
	 * @param appStartDate The date when the app started, null if unknown.
	 * @param crashDate The date of the error, null if unknown.
	 * @param context The context of the app.
	 */
	public BugEmailReportSender(final String commentTemplate, final String supportEmailAddress, final Throwable exception, final Date appStartDate, final Date crashDate, final Context context) {
		super(context, new String[] { supportEmailAddress }, createSubject(context, SUBJECT_POSTFIX), createReport(commentTemplate, exception, appStartDate, crashDate));
	}

	/**
	 * Builds the text of the e-mail.
	 */
	private static String createReport(final String commentTemplate, final Throwable exception, final Date appStartDate, final Date crashDate) {
		if (commentTemplate == null) throw new ArgumentNullException();
		if (exception == null) throw new ArgumentNullException();

		final StringWriter stackTrace = new StringWriter();
		exception.printStackTrace(new PrintWriter(stackTrace));

		return commentTemplate +
				"\n\n" +
				"App start date: " + formatDate(appStartDate) + "\n" +
				"Crash date: " + formatDate(crashDate) + "\n" +
				"Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")\n" +
				"Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n" +
				"\n" +
				"Exception:\n" +
				stackTrace.toString();
	}
}

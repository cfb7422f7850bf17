/*
 * Builds and launches an Android send intent that opens an e-mail composer. The composer is
 * prefilled with recipients, subject, body text and optional attachments. The constructors check
 * every argument and store it. send() hands the intent from createSendIntent() to the application
 * context, and createSendIntent() can also be called alone to get the intent without starting it.
 * Two static helpers build a subject from app label, version name and a postfix, and a
 * fixed-locale date string.
 */
package com.gn.android.model.bug;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.gn.common.exception.ArgumentNullException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class EmailReportSender {
	private final Context context;
	private final String[] recipients;
	private final String subject;
	private final String text;
	private final ArrayList<Uri> attachments;
	
	
	
	/**
	 * Shortcut for a single support address with subject Support, an empty body and no
	 * attachments.
	 */
	public EmailReportSender(Context context, String supportEmailAddress) {
		this(context, new String[] { supportEmailAddress }, "Support", "");
	}
	
	
	
	public EmailReportSender(Context context, String[] recipients, String subject, String report) {
		this(context, recipients, subject, report, new ArrayList<Uri>());
	}
	
	
	
	/**
	 * Each argument must be non-null or ArgumentNullException is thrown. The array and list are
	 * stored as given, not copied, so later changes by the caller show up in the sent intent.
	 */
	public EmailReportSender(Context context, String[] recipients, String subject, String report, ArrayList<Uri> attachments) {
		if(context == null) throw new ArgumentNullException();
		if(recipients == null) throw new ArgumentNullException();
		if(subject == null) throw new ArgumentNullException();
		if(report == null) throw new ArgumentNullException();
		if(attachments == null) throw new ArgumentNullException();
		
		this.context = context;
		this.recipients = recipients;
		this.subject = subject;
		this.text = report;
		this.attachments = attachments;
	}
	
	
	
	public Context getContext() {
		return this.context;
	}
	
	public String[] getRecipients() {
		return this.recipients;
	}
	
	public String getSubject() {
		return this.subject;
	}
	
	public String getText() {
		return this.text;
	}
	
	public ArrayList<Uri> getAttachments() {
		return this.attachments;
	}
	
	
	
	public void send() {
		Intent sendIntent = createSendIntent();
		// Started from the application context, so a missing e-mail app reaches the caller and not
		// an activity's own error handling.
		getContext().getApplicationContext().startActivity(sendIntent);
	}




	public Intent createSendIntent() {
		ArrayList<Uri> attachments = getAttachments(); 
		Intent emailIntent;
		// Only the multi-item action carries a list of streams, so it is used when there are
		// attachments. An empty list falls back to the plain send action with no stream extra.
		if(attachments.size() > 0) {
			emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
			emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
		}
		else {
			emailIntent = new Intent(Intent.ACTION_SEND);
		}
		// Needed because send() starts the intent from the application context, which is not an
		// activity.
		emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		emailIntent.setType("application/email");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getSubject());
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getText());
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, getRecipients());
		return emailIntent;
	}
	
	
	
	/**
	 * An empty label falls back to the package name, then to a fixed text. Example: label Notes,
	 * version 1.2 and postfix Bug give Notes 1.2: Bug. A missing own package is rethrown as
	 * RuntimeException.
	 */
	protected static String createSubject(Context context, String subjectPostfix) {
		if(context == null) throw new ArgumentNullException();
		if(subjectPostfix == null) throw new ArgumentNullException();
		
		String packageName = context.getPackageName();
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo appInfo = context.getApplicationInfo();
		
		String name = (String)packageManager.getApplicationLabel(appInfo);
		if(name == null || name.length() == 0) {
			name = packageName;
		}
		if(name == null || name.length() == 0) {
			name = "Unknown App";
		}
		
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		
		String versionName = packageInfo.versionName;
		String subject = name + " " + versionName + ": " + subjectPostfix;
		return subject.trim();
	}
	
	
	
	public static String formatDate(Date date) {
		String result;
		if(date == null) {
			result = "none";
		}
		else {
			// A new formatter on each call means no SimpleDateFormat state is shared between
			// threads. The English locale keeps the weekday name independent of the device
			// language. A null date gives none.
			final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss yyyy.MM.dd EEEE z", Locale.ENGLISH) ;
			result = formatter.format(date);
		}
		return result;
	}

}

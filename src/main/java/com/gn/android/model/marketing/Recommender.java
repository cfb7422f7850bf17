/*
 * Lets a user recommend the app to others, either as an e-mail draft or through the system share
 * chooser. Both routes build their message from the stored app and company names plus two links
 * from AppWebsiteOpener. The e-mail route wraps the text in an EmailReportSender with no
 * recipients, and the chooser route wraps a plain-text send intent. The create methods return
 * intents without starting them, and the share methods start them.
 */
package com.gn.android.model.marketing;

import android.content.Context;
import android.content.Intent;

import com.gn.android.model.app.AppWebsiteOpener;
import com.gn.android.model.bug.EmailReportSender;
import com.gn.common.exception.ArgumentNullException;

public class Recommender {
	private final Context context;
	private final String appName;
	private final String companyName;
	
	
	
	public Recommender(Context context, String appName, String companyName) {
		if(context == null) throw new ArgumentNullException();
		if(appName == null) throw new ArgumentNullException();
		if(companyName == null) throw new ArgumentNullException();
		
		this.context = context;
		this.appName = appName;
		this.companyName = companyName;
	}
	
	
	
	private Context getContext() {
		return this.context;
	}
	
	private String getAppName() {
		return this.appName;
	}
	
	private String getCompanyName() {
		return this.companyName;
	}
	
	
	
	public void shareAppViaEmail() {
		createEmailReportSender().send();
	}
	
	
	public void shareAppViaChooser() {
		getContext().startActivity(createShareIntentWithChooser());
	}
	
	
	public Intent createShareIntent() {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, createSubject());
		intent.putExtra(Intent.EXTRA_TEXT, createText());
		return intent;
	}
	
	
	public Intent createShareIntentWithChooser() {
		// Wrapping in a chooser makes the system show its app picker each time instead of going
		// straight to one handler.
		final Intent intent = Intent.createChooser(createShareIntent(), "Share with");
		return intent;
	}
	
	
	public Intent createEmailShareIntent() {
		return createEmailReportSender().createSendIntent();
	}
	
	
	private EmailReportSender createEmailReportSender() {
		final String appName = getAppName();
		final String companyName = getCompanyName();
		final String subject = createSubject();
		final AppWebsiteOpener appWebsiteOpener = new AppWebsiteOpener(getContext());
		final String httpLinkForPc = appWebsiteOpener.createBrowserUrl();
		final String httpLinkForMobile = appWebsiteOpener.createAppStoreUrl();
		// The e-mail body puts a greeting and a sign-off around the same message and links that
		// createText() builds for the chooser.
		final String report = "Hi," + 
				"\n\n" + 
				"do you know the app " + appName + " from " + companyName + "? I use it and it's amazing." + 
				"\n\n" + 
				"Link for pc:" + 
				"\n" + 
				httpLinkForPc + 
				"\n\n" + 
				"Link for smartphone:" + 
				"\n" + 
				httpLinkForMobile + 
				"\n\n" + 
				"See you";
		
		// An empty recipient array leaves the To field blank for the user to fill in; the sender's
		// constructor rejects only null.
		final String[] recipients = new String[0];
		final EmailReportSender sender = new EmailReportSender(getContext(), recipients, subject, report);
		return sender;
	}
	
	private String createText() {
		final String appName = getAppName();
		final String companyName = getCompanyName();
		final AppWebsiteOpener appWebsiteOpener = new AppWebsiteOpener(getContext());
		final String httpLinkForPc = appWebsiteOpener.createBrowserUrl();
		final String httpLinkForMobile = appWebsiteOpener.createAppStoreUrl();
		final String report = "Do you know the app " + appName + " from " + companyName + "? I use it and it's amazing." + 
				"\n\n" + 
				"Link for pc:" + 
				"\n" + 
				httpLinkForPc + 
				"\n\n" + 
				"Link for smartphone:" + 
				"\n" + 
				httpLinkForMobile;
		return report;
	}


	private String createSubject() {
		final String appName = getAppName();
		final String subject;
		// An empty app name falls back to a generic subject with the fixed brand text; otherwise
		// the name is appended to that text.
		if(appName.length() == 0) {
			subject = "Amazing app from acmeapps!";
		}
		else {
			subject = "Amazing app: acmeapps " + appName;
		}
		return subject;
	}
}

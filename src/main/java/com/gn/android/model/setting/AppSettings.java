/*
 * Typed read and write access to persisted app settings. Each method builds a new entry object
 * from the context (and, for some entries, a version code or dialog id) and delegates read or
 * write to it, so this class holds no state of its own. License acceptance and changelog
 * visibility are stored per version code. Their overloads without a version code first load the
 * installed app's version code through App.loadInfos and then call the explicit overload.
 */
package com.gn.android.model.setting;

import android.content.Context;

import com.gn.android.model.app.App;
import com.gn.android.model.setting.entry.AppStartCountSettingsEntry;
import com.gn.android.model.setting.entry.ChangelogSettingsEntry;
import com.gn.android.model.setting.entry.FirstAppStartDateSettingsEntry;
import com.gn.android.model.setting.entry.LicenseAcceptedSettingsEntry;
import com.gn.android.model.setting.entry.MaxSupportedDrawableDpiSettingsEntry;
import com.gn.android.model.setting.entry.NeverShowAgainDialogSettingsEntry;
import com.gn.android.model.setting.entry.RatingMenuEntryEnabledSettingsEntry;
import com.gn.android.model.setting.entry.SupportEmailAddressSettingsEntry;

import java.util.Date;

public class AppSettings extends Settings {

	public AppSettings(Context context) {
		super(context);
	}
	
	
	public int readAppStartCount(){
		final AppStartCountSettingsEntry settingsEntry = new AppStartCountSettingsEntry(getContext());
		
		return settingsEntry.read();
	}
	
	public void writeAppStartCount(final int appStartCount){
		final AppStartCountSettingsEntry settingsEntry = new AppStartCountSettingsEntry(getContext());
		settingsEntry.write( appStartCount );		
	}

	
	public Date readFirstAppStartDate(){
		final FirstAppStartDateSettingsEntry settingsEntry = new FirstAppStartDateSettingsEntry(getContext());
		
		return settingsEntry.read();
	}
	
	public void writeFirstAppStartDate(final Date firstAppStartDate){
		final FirstAppStartDateSettingsEntry settingsEntry = new FirstAppStartDateSettingsEntry(getContext());
		settingsEntry.write(firstAppStartDate);		
	}
	
	
	
	public boolean readLicenseAccepted(){
		// loadInfos must run before getVersionCode, because the version code comes from the loaded
		// package info.
		App app = new App(getContext(), getContext().getPackageName());
		app.loadInfos();			
		int versionCode = app.getVersionCode();
		
		boolean accepted = readLicenseAccepted(versionCode);
		
		return accepted;
	}
		
	/**
	 * Passing an explicit version code lets callers query the flag stored for a version other than
	 * the installed one.
	 */
	public boolean readLicenseAccepted(final int versionCode){
		final LicenseAcceptedSettingsEntry settingsEntry = new LicenseAcceptedSettingsEntry(getContext(), versionCode);
		
		return settingsEntry.read();
	}
	
	public void writeLicenseAccepted(final boolean accepted, final int versionCode){
		final LicenseAcceptedSettingsEntry settingsEntry = new LicenseAcceptedSettingsEntry(getContext(), versionCode);
		settingsEntry.write(accepted);		
	}

	public void writeLicenseAccepted(final boolean accepted){
		final App app = new App(getContext(), getContext().getPackageName());
		app.loadInfos();			
		final int versionCode = app.getVersionCode();
		
		writeLicenseAccepted(accepted, versionCode);
	}


	public boolean readChangelogVisible(){
		App app = new App(getContext(), getContext().getPackageName());
		app.loadInfos();			
		int versionCode = app.getVersionCode();
		
		boolean visible = readChangelogVisible(versionCode);
		
		return visible;
	}
	
	public boolean readChangelogVisible(final int versionCode){
		final ChangelogSettingsEntry settingsEntry = new ChangelogSettingsEntry(getContext(), versionCode);
		
		return settingsEntry.read();
	}
	
	public void writeChangelogVisible(final boolean visible, final int versionCode){
		final ChangelogSettingsEntry settingsEntry = new ChangelogSettingsEntry(getContext(), versionCode);
		settingsEntry.write(visible);
	}
	
	public void writeChangelogVisible(final boolean visible){
		// Unlike the other overloads without a version code, this one builds App from the
		// application context alone instead of the context plus its package name.
		App app = new App( getContext().getApplicationContext() );
		app.loadInfos();		
		int versionCode = app.getVersionCode();
		
		writeChangelogVisible(visible, versionCode);
	}
	
	
	public String readSupportEmailAddress(){		
		final SupportEmailAddressSettingsEntry settingsEntry = new SupportEmailAddressSettingsEntry(getContext());
		return settingsEntry.read();
	}
	
	public void writeSupportEmailAddress(final String emailAddress){	
		final SupportEmailAddressSettingsEntry settingsEntry = new SupportEmailAddressSettingsEntry(getContext());
		settingsEntry.write(emailAddress);
	}
	
	
	public String readMaxSupportedDrawableDpi(){		
		final MaxSupportedDrawableDpiSettingsEntry settingsEntry = new MaxSupportedDrawableDpiSettingsEntry(getContext());
		return settingsEntry.read();
	}
	
	public void writeMaxSupportedDrawableDpi(final String dpi){	
		final MaxSupportedDrawableDpiSettingsEntry settingsEntry = new MaxSupportedDrawableDpiSettingsEntry(getContext());
		settingsEntry.write(dpi);
	}
	

	/**
	 * The rating-menu flag is only read in this class.
	 */
	public boolean readRatingMenuEntryEnabled(){		
		final RatingMenuEntryEnabledSettingsEntry settingsEntry = new RatingMenuEntryEnabledSettingsEntry(getContext());
		return settingsEntry.read();
	}

	/**
	 * The entry is keyed by dialogId, so each dialog keeps its own never-show-again flag.
	 */
	public void writeNeverShowAgainDialogStatus(final String dialogId, final boolean neverShowAgainDialog){		
		final NeverShowAgainDialogSettingsEntry settingsEntry = new NeverShowAgainDialogSettingsEntry(dialogId, getContext());
		settingsEntry.write(neverShowAgainDialog);
	}
	
	
	public boolean readNeverShowAgainDialogStatus(final String dialogId){		
		final NeverShowAgainDialogSettingsEntry settingsEntry = new NeverShowAgainDialogSettingsEntry(dialogId, getContext());
		return settingsEntry.read();
	}	
}

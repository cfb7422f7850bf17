/*
 * Shows the about screen: after BaseActivity's onCreate has set up the window, onCreateDelegate
 * loads the about layout and init fills three text views with the app label plus version name, the
 * developer name string and the support email address read from AppSettings. The other lifecycle
 * delegates do nothing. The menu overrides return true without calling BaseActivity, so the common
 * menu is not inflated on this screen.
 */
package com.gn.android.controller;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.gn.android.common.R;
import com.gn.android.model.setting.AppSettings;

/**
 * The information GUI.
 */
public class AboutActivity extends BaseActivity {
	@Override
	protected void onBeforeCreateDelegate(final Bundle savedInstanceState) {
	}

	@Override
	protected void onCreateDelegate(final Bundle savedInstanceState) {
		this.setContentView(R.layout.about_activity);
		this.init();
	}

	@Override
	protected void onDestroyDelegate()
	{

	}

	@Override
	protected void onStartDelegate()
	{

	}

	@Override
	protected void onResumeDelegate()
	{

	}

	@Override
	protected void onPauseDelegate()
	{

	}

	@Override
	protected void onStopDelegate()
	{

	}

	@Override
	public boolean onCreateOptionsMenuDelegate(final Menu menu)
	{
		return false;
	}

	/**
	 * Returning true without calling super skips BaseActivity's menu inflation, so this screen
	 * shows no common menu items.
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		return true;
	}

	@Override
	public boolean onMenuOpened(final int featureId, final Menu menu)
	{
		return true;
	}

	@Override
	public boolean onOptionsItemSelectedDelegate(final MenuItem item)
	{
		return true;
	}

	/**
	 * Initializes the GUI.
	 */
	private void init() {
        PackageManager packageManager = this.getPackageManager();
		final String applicationName = (String)packageManager.getApplicationLabel(this.getApplicationInfo());
		PackageInfo packageInfo =null;
		try {
			packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// A missing entry for the app's own package becomes an unchecked exception, which
			// BaseActivity.onCreate catches and reports in its error dialog.
			throw new RuntimeException(e.getMessage(), e);
		}
		String applicationVersion = packageInfo.versionName;
		String applicationVersionString = null;
		// Without a label only the version name is shown; with label "MyApp" and version "1.2" the
		// text is "MyApp 1.2".
		if(applicationName != null) {
			applicationVersionString = applicationName + " " + applicationVersion;
		} else {
			applicationVersionString = applicationVersion;
		}
		
		TextView textViewVersion = (TextView)this.findViewById(R.id.about_activity_textview_version);
		textViewVersion.setText(applicationVersionString);
		

		TextView textViewDeveloperName = (TextView)this.findViewById(R.id.about_activity_textview_developer_name);
		textViewDeveloperName.setText(this.getText(R.string.app_developer_name));
		
		AppSettings appSettings = new AppSettings(this.getApplicationContext());
		String supportEmailAddress = appSettings.readSupportEmailAddress();
		TextView textViewSupportEmailAddress = (TextView)this.findViewById(R.id.about_activity_textview_support_email);
		textViewSupportEmailAddress.setText(supportEmailAddress);
	}
}

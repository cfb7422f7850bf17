package com.gn.android.controller;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gn.android.controller.marketing.MarketingActivity;
import com.gn.android.model.AppRuntimeInfo;
import com.gn.android.model.Log;
import com.gn.android.model.app.App;
import com.gn.android.model.scheduler.ActivityScheduler;
import com.gn.android.model.scheduler.DefaultActivityScheduler;
import com.gn.android.model.setting.AppSettings;
import com.gn.android.model.setting.AssetSettings;

import java.util.Date;

/**
 * The initialization view that is displayed before the main screen.
 */
public class AppInitActivity extends BaseActivity {

	/**
	 * The request code of the license agreement activity.
	 */
	protected final static int LICENSE_AGREEMENT_REQUEST_CODE = 100;

	/**
	 * The request code of the app entry point activity.
	 */
	protected final static int APP_ENTRY_ACTIVITY_REQUEST_CODE = 101;

	/**
	 * The request code of the what's new activity.
	 */
	protected final static int CHANGELOG_REQUEST_CODE = 102;

	/**
	 * The request code of the marketing activity.
	 */
	protected final static int MARKETING_REQUEST_CODE = 103;

	/**
	 * The request code of the tap for tap app wall activity.
	 */
	protected final static int TAP_FOR_TAP_APP_WALL_REQUEST_CODE = 104;


	/**
	 * Kept in the instance state. onCreateDelegate resets it to false on a new start, and
	 * showNextActivity uses it to tell its first pass from the return of the main activity.
	 */
	private boolean mainActivityStarted;

	/**
	 * Holds true if the main activity was already started, otherwise false.
	 * @return True if the main activity was already started, otherwise false.
	 */
	private boolean isMainActivityStarted()
	{
		return mainActivityStarted;
	}
	/**
	 * Sets a value indicating whether the main activity was already started or not.
	 * @param mainActivityStarted True if the main activity was already started, otherwise false.
	 */
	private void setMainActivityStarted(final boolean mainActivityStarted)
	{
		this.mainActivityStarted = mainActivityStarted;
	}


	@Override
	protected void onBeforeCreateDelegate(final Bundle savedInstanceState) {

	}

	@Override
	protected void onCreateDelegate(final Bundle savedInstanceState) {
		// A recreated activity neither counts a start nor starts the main activity again; the
		// result of the started activity continues the flow.
		if(savedInstanceState != null) {
			this.setMainActivityStarted(savedInstanceState.getBoolean("mainActivityStarted"));
			return;
		}

		Log.verbose(this.getPackageName(), this.getPackageName() + " started.");
		this.writeAppStartCount();
		// Must run after writeAppStartCount. The date is stored only when the incremented count
		// reads 1, so later launches keep the first date.
		this.writeFirstAppStartDate();
		this.setMainActivityStarted(false);
		this.showNextActivity();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("mainActivityStarted", this.isMainActivityStarted());
	}

	@Override
	protected void onDestroyDelegate() {
		System.out.println("");
	}

	@Override
	protected void onStartDelegate() {
		System.out.println("");
	}

	@Override
	protected void onResumeDelegate() {
		System.out.println("");
	}

	@Override
	protected void onPauseDelegate() {
		System.out.println("");
	}

	@Override
	protected void onStopDelegate() {
		System.out.println("");
	}

	@Override
	public boolean onCreateOptionsMenuDelegate(final Menu menu) {
		return false;
	}

	@Override
	public boolean onOptionsItemSelectedDelegate(final MenuItem item) {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		// Overrides BaseActivity's menu creation without calling it, so no common menu is built
		// here.
		return true;
	}

	@Override
	public boolean onMenuOpened(final int featureId, final Menu menu)
	{
		return true;
	}


	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{

		final AppSettings appSettings = new AppSettings(this.getApplicationContext());

		switch(requestCode)
		{
		case LICENSE_AGREEMENT_REQUEST_CODE:
			// Any other result code, including a cancelled activity, finishes this activity.
			if(resultCode == LicenseAgreementResultCode.ACCEPTED.getId())
			{
				appSettings.writeLicenseAccepted(true);
				this.showNextActivity();
			}
			else
			{
				this.finish();
			}
			break;

		case APP_ENTRY_ACTIVITY_REQUEST_CODE:
			this.showNextActivity();
			break;

		case CHANGELOG_REQUEST_CODE:
			// Cleared before re-entering showNextActivity; otherwise the changelog gate would
			// start it again.
			appSettings.writeChangelogVisible(false);
			this.showNextActivity();
			break;

		case MARKETING_REQUEST_CODE:
			this.finish();
			break;

		case TAP_FOR_TAP_APP_WALL_REQUEST_CODE:
			this.finish();
			break;

		default:
			// BaseActivity does not wrap onActivityResult, so this exception propagates uncaught.
			throw new RuntimeException("onActivityResult could not be executed, because the passed requestCode is invalid.");
		}
	}

	/**
	 * Writes the first app start date to the settings.
	 */
	private void writeFirstAppStartDate()
	{
		final AppSettings appSettings = new AppSettings(this.getApplicationContext());
		final Date firstAppStartDate = new Date();

		int appStartCount = appSettings.readAppStartCount();

		if(appStartCount == 1)
		{
			appSettings.writeFirstAppStartDate(firstAppStartDate);
		}
	}

	/**
	 * Increments the app start count in the settings.
	 */
	private void writeAppStartCount()
	{
		final AppSettings appSettings = new AppSettings(this.getApplicationContext());
		final int appStartCount = appSettings.readAppStartCount();

		appSettings.writeAppStartCount(appStartCount + 1);
	}

	/**
	 * Shows the next activity.
	 */
	private void showNextActivity()
	{
		final AppSettings appSettings = new AppSettings(this.getApplicationContext());

		boolean licenseAccepted = appSettings.readLicenseAccepted();
		// The gates run in this order: license, changelog, main activity, then the crash check and
		// marketing. Each gate starts an activity for result and returns, and onActivityResult
		// re-enters this method.
		if(licenseAccepted == false)
		{
			final Intent startIntent = new Intent(this, LicenseAgreementActivity.class);
			this.startActivityForResult(startIntent, LICENSE_AGREEMENT_REQUEST_CODE);
			return;
		}

		boolean changelogVisible = appSettings.readChangelogVisible();
		if(changelogVisible)
		{
			final Intent intent = new Intent(this, ChangelogActivity.class);
			this.startActivityForResult(intent, CHANGELOG_REQUEST_CODE);
			return;
		}
		if(this.isMainActivityStarted() == false)
		{
			this.startMainActivity();
			// Set after starting, so the next pass, triggered by the main activity's result, takes
			// the branch below.
			this.setMainActivityStarted(true);
		}
		else
		{
			// After a crash the marketing screen is skipped.
			if(AppRuntimeInfo.isAppCrashed())
			{
				this.finish();
			}
			else
			{
				AssetSettings assetSettings = new AssetSettings(this.getApplicationContext());

				boolean showMarketingActivity = assetSettings.readShowMarketingActivity();
				if(showMarketingActivity)
				{
					final Intent startIntent = new Intent(this, MarketingActivity.class);
					startIntent.putExtra("schedulePage", true);
					this.startActivityForResult(startIntent, AppInitActivity.MARKETING_REQUEST_CODE);
				}
				else
				{
					this.finish();
				}
			}
		}
	}

	/**
	 * Creates the marketing activity scheduler.
	 * @return The scheduler object.
	 */
	protected ActivityScheduler createMarketingActivityScheduler()
	{
		final AppSettings appSettings = new AppSettings(this.getApplicationContext());

		int appStartCount = appSettings.readAppStartCount();


		// Once onCreateDelegate has run, the count already includes the current launch.
		ActivityScheduler marketingActivityScheduler = new DefaultActivityScheduler(appStartCount, this.getApplicationContext());

		return marketingActivityScheduler;
	}

	/**
	 * Starts the main activity.
	 */
	protected void startMainActivity()
	{
		final Intent startIntent = new Intent(this, App.getAppEntryActivityClass(this.getApplicationContext()));
		// Started for result, so its return arrives as APP_ENTRY_ACTIVITY_REQUEST_CODE and
		// continues the flow.
		this.startActivityForResult(startIntent, AppInitActivity.APP_ENTRY_ACTIVITY_REQUEST_CODE);
	}
}

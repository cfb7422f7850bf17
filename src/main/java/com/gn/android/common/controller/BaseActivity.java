package com.gn.android.common.controller;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gn.android.model.Log;

/**
 * The parent class of the activities of this package. It maps the delegate methods of
 * {@link com.gn.android.controller.BaseActivity} onto the hooks that its subclasses
 * override, so the error dialog, the menu and the analytics stay the app's. Every hook does
 * nothing unless a subclass overrides it.
 */
public abstract class BaseActivity extends com.gn.android.controller.BaseActivity
{
	/** The tag of the log messages of this activity, its class name. */
	protected final String logTag = this.getClass().getName();

	@Override protected void onBeforeCreateDelegate(final Bundle savedInstanceState)
	{
	}

	@Override protected void onCreateDelegate(final Bundle savedInstanceState)
	{
		this.onCreateActivity(savedInstanceState);
		this.onCreateContentView(savedInstanceState);
		this.initialize(savedInstanceState);
		this.onPrepareViews();
		this.onRegisterListeners();
		this.onLoadState();
	}

	@Override protected void onStartDelegate()
	{
		this.onStartActivity();
	}

	@Override protected void onRestart()
	{
		super.onRestart();
		this.onRestartActivity();
	}

	@Override protected void onResumeDelegate()
	{
		this.onResumeActivity();
		this.onResumeContent();
	}

	/**
	 * Shows the app's error dialog on a failure, as onResume does; the fragments resume here.
	 */
	@Override protected void onPostResume()
	{
		try
		{
			super.onPostResume();
			this.onPostResumeActivity();
		}
		catch(final Exception ex)
		{
			Log.error(this.logTag, "Executing Activity.onPostResume() failed", ex);
			showErrorDialog("Executing Activity.onPostResume() failed", ex, this, true);
		}
	}

	@Override protected void onPauseDelegate()
	{
		this.onPauseContent();
		this.onPauseActivity();
	}

	@Override protected void onStopDelegate()
	{
		this.onStopContent();
		this.onStopActivity();
	}

	@Override protected void onDestroyDelegate()
	{
		this.onReleaseResources();
		this.onDestroyActivity();
	}

	@Override public boolean onCreateOptionsMenuDelegate(final Menu menu)
	{
		return false;
	}

	@Override public boolean onOptionsItemSelectedDelegate(final MenuItem item)
	{
		return false;
	}

	/**
	 * Shows the app's error dialog.
	 * @param message The error message.
	 * @param exception The exception that caused the error.
	 * @param appCrashed True if the app crashed because of the exception, otherwise false.
	 */
	protected void showError(final String message, final Exception exception, final boolean appCrashed)
	{
		showErrorDialog(message, exception, this, appCrashed);
	}

	/** Runs in onCreate, first. */
	protected void onCreateActivity(final Bundle savedInstanceState)
	{
	}

	/** Runs in onCreate, after {@link #onCreateActivity(Bundle)}; sets the content view. */
	protected void onCreateContentView(final Bundle savedInstanceState)
	{
	}

	/** Runs in onCreate, after {@link #onCreateContentView(Bundle)}. */
	protected void initialize(final Bundle savedInstanceState)
	{
	}

	/** Runs in onCreate, after {@link #initialize(Bundle)}. */
	protected void onPrepareViews()
	{
	}

	/** Runs in onCreate, after {@link #onPrepareViews()}. */
	protected void onRegisterListeners()
	{
	}

	/** Runs in onCreate, last. */
	protected void onLoadState()
	{
	}

	/** Runs in onStart. */
	protected void onStartActivity()
	{
	}

	/** Runs in onRestart. */
	protected void onRestartActivity()
	{
	}

	/** Runs in onResume, before {@link #onResumeContent()}. */
	protected void onResumeActivity()
	{
	}

	/** Runs in onResume. */
	protected void onResumeContent()
	{
	}

	/** Runs in onPostResume. */
	protected void onPostResumeActivity()
	{
	}

	/** Runs in onPause. */
	protected void onPauseContent()
	{
	}

	/** Runs in onPause, after {@link #onPauseContent()}. */
	protected void onPauseActivity()
	{
	}

	/** Runs in onStop. */
	protected void onStopContent()
	{
	}

	/** Runs in onStop, after {@link #onStopContent()}. */
	protected void onStopActivity()
	{
	}

	/** Runs in onDestroy. */
	protected void onReleaseResources()
	{
	}

	/** Runs in onDestroy, after {@link #onReleaseResources()}. */
	protected void onDestroyActivity()
	{
	}
}

package com.gn.android.common.controller;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The parent class of the fragments of this package. It maps the delegate methods of
 * {@link com.gn.android.controller.BaseFragment} onto the hooks that its subclasses
 * override, so errors show in the app's dialog. Every hook does nothing unless a subclass
 * overrides it.
 */
public abstract class BaseFragment extends com.gn.android.controller.BaseFragment
{
	/** The tag of the log messages of this fragment, its class name. */
	protected final String tag = this.getClass().getName();

	@Override public void onAttachDelegate(final Activity activity)
	{
	}

	@Override public void onCreateDelegate(final Bundle savedInstanceState)
	{
		this.onCreateFragment();
	}

	/**
	 * @return The view of {@link #createView(LayoutInflater, ViewGroup)}, else the one of
	 *         {@link #onCreateView(LayoutInflater, ViewGroup)}.
	 */
	@Override public View onCreateViewDelegate(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final View view = this.createView(inflater, container);
		return view != null ? view : this.onCreateView(inflater, container);
	}

	@Override public void onActivityCreatedDelegate(final Bundle savedInstanceState)
	{
	}

	@Override public void onStartDelegate()
	{
		this.onFragmentStart();
	}

	@Override public void onResumeDelegate()
	{
	}

	@Override public void onPauseDelegate()
	{
		this.onPauseFragment();
	}

	@Override public void onStopDelegate()
	{
		this.onStopFragment();
		this.onFragmentStop();
	}

	@Override public void onDestroyViewDelegate()
	{
	}

	@Override public void onDestroyDelegate()
	{
		this.onDestroyFragment();
	}

	@Override public void onDetachDelegate()
	{
	}

	/**
	 * @return The activity that holds this fragment.
	 */
	public FragmentActivity getHostActivity()
	{
		return this.getActivity();
	}

	/**
	 * Shows the app's error dialog.
	 * @param message The error message.
	 * @param exception The exception that caused the error.
	 * @param appCrashed True if the app crashed because of the exception, otherwise false.
	 */
	protected void handleError(final String message, final Exception exception, final boolean appCrashed)
	{
		com.gn.android.controller.BaseActivity.showErrorDialog(message, exception, this.getActivity(), appCrashed);
	}

	/** Runs in onCreate. */
	protected void onCreateFragment()
	{
	}

	/**
	 * Runs in onCreateView.
	 * @return The view of the fragment, or null for {@link #onCreateView(LayoutInflater, ViewGroup)}.
	 */
	protected View createView(final LayoutInflater inflater, final ViewGroup container)
	{
		return null;
	}

	/**
	 * Runs in onCreateView when {@link #createView(LayoutInflater, ViewGroup)} gives no view.
	 * @return The view of the fragment, or null.
	 */
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container)
	{
		return null;
	}

	/** Runs in onStart. */
	public void onFragmentStart()
	{
	}

	/** Runs in onPause. */
	protected void onPauseFragment()
	{
	}

	/** Runs in onStop. */
	protected void onStopFragment()
	{
	}

	/** Runs in onStop, after {@link #onStopFragment()}. */
	public void onFragmentStop()
	{
	}

	/** Runs in onDestroy. */
	protected void onDestroyFragment()
	{
	}
}

/*
 * Fragment titled "My Apps" whose content is a fresh DeveloperAppsView built on the hosting
 * activity; every other lifecycle hook is left empty.
 */
package com.gn.android.controller.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gn.android.controller.BaseFragment;

public class DeveloperAppsFragment extends BaseFragment {
	
	public DeveloperAppsFragment() {
		this.setTitle("My Apps");
	}

	@Override
	public void onAttachDelegate(Activity activity) {

	}

	@Override
	public void onCreateDelegate(Bundle savedInstanceState) {

	}

	/**
	 * Ignores the inflater and container and returns a new view each time, so the app list is
	 * rebuilt whenever the fragment's view is recreated.
	 */
	@Override
	public View onCreateViewDelegate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new DeveloperAppsView(this.getActivity());
	}

	@Override
	public void onActivityCreatedDelegate(Bundle savedInstanceState) {

	}

	@Override
	public void onStartDelegate() {

	}

	@Override
	public void onResumeDelegate() {

	}

	@Override
	public void onPauseDelegate() {

	}

	@Override
	public void onStopDelegate() {

	}

	@Override
	public void onDestroyViewDelegate() {

	}

	@Override
	public void onDestroyDelegate() {

	}

	@Override
	public void onDetachDelegate() {

	}

}

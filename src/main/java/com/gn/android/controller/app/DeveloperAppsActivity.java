/*
 * Screen that shows the developer_apps_activity layout and leaves its other lifecycle hooks empty.
 */
package com.gn.android.controller.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gn.android.common.R;
import com.gn.android.controller.BaseActivity;

@SuppressLint("Registered")
public class DeveloperAppsActivity extends BaseActivity {
	
	@Override
	protected void onBeforeCreateDelegate(Bundle savedInstanceState)  {
	
	}

	@Override
	protected void onCreateDelegate(Bundle savedInstanceState) {
		this.setContentView(R.layout.developer_apps_activity);
	}

	@Override
	protected void onDestroyDelegate() {

	}

	@Override
	protected void onStartDelegate() {

	}

	@Override
	protected void onResumeDelegate() {

	}

	@Override
	protected void onPauseDelegate() {

	}

	@Override
	protected void onStopDelegate() {

	}

	/**
	 * Drops the menu_common_developer_apps entry from the menu it is given; Menu.removeItem does
	 * nothing when that id is absent.
	 */
	@Override
	public boolean onCreateOptionsMenuDelegate(Menu menu) {
		menu.removeItem(R.id.menu_common_developer_apps);
		return true;
	}

	/**
	 * Reports every menu selection as handled without acting on it.
	 */
	@Override
	public boolean onOptionsItemSelectedDelegate(MenuItem item) {
		return true;
	}

}

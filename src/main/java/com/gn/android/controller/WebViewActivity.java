/*
 * Shows a web page whose address comes in as a string extra under WEBPAGE_URL in the starting
 * intent. onCreateDelegate sets the layout, checks the extra and loads the address into the
 * WebView on a black background. The other lifecycle and menu hooks do nothing, and each
 * startActivity call is passed on to startActivityNoErrorHandling.
 */
package com.gn.android.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.gn.android.common.R;

public class WebViewActivity extends BaseActivity {

	/**
	 * Callers must put the page address under this key, as a String extra, in the intent that
	 * starts this activity.
	 */
	public static final String WEBPAGE_URL = "WebpageURL";

	@Override
	protected void onBeforeCreateDelegate(Bundle savedInstanceState) {
	}
	
	@Override
	protected void onCreateDelegate(Bundle savedInstanceState) {
		// The layout has to be set before findViewById below, because the WebView only exists once
		// the layout is inflated.
		this.setContentView(R.layout.webview_activity);
		
		// Validate arguments
		Bundle bundle = this.getIntent().getExtras();
		// If the intent has no extras, creation fails with a RuntimeException, and a missing value
		// under the key fails with a NullPointerException, so a blank page is never shown.
		if(bundle ==  null) {
			throw new RuntimeException("The web activity could not been started, because no url was passed.");
		} 
		String url = bundle.getString(WEBPAGE_URL);
		if(url ==  null) {
			throw new NullPointerException("The web activity could not been started, because the passed url is null.");
		}
			
		WebView web = (WebView) this.findViewById(R.id.webview_activity_webview);
		web.setBackgroundColor(Color.BLACK);
		web.loadUrl(url); 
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

	@Override
	public boolean onCreateOptionsMenuDelegate(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelectedDelegate(MenuItem item) {
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return true;
	}
	
	@Override
	public void startActivity(Intent intent) {
		// Every launch made from this activity goes through startActivityNoErrorHandling.
		this.startActivityNoErrorHandling(intent);
	}
}

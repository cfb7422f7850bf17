/*
 * Runs as an activity that exists only to show an AdMob interstitial. onBeforeCreateDelegate
 * removes the title bar below SDK 11, and onCreateDelegate reads the interstitial id through
 * AssetSettings and starts the request. The AdListener callbacks then decide when the ad is shown
 * and when the activity closes. The other lifecycle hooks are empty, and the menu hooks add no
 * items.
 */
package com.gn.android.controller.ad.admob;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.gn.android.controller.BaseActivity;
import com.gn.android.model.setting.AssetSettings;
import com.gn.android.model.version.AndroidVersion;
import com.gn.android.model.version.AndroidVersionManager;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

/**
 * Loads an AdMob interstitial and shows it from onReceiveAd, if it arrives. The activity finishes
 * once the interstitial is dismissed or no ad came.
 */
public class AdMobInterstitialActivity extends BaseActivity implements AdListener {
	
	/**
	 * Created in onCreateDelegate; onReceiveAd compares the incoming ad with this field, so only
	 * this activity's own ad is shown.
	 */
	private InterstitialAd interstitial;
	
	// - Methods --------------------------------------------------------------
	@Override
	protected void onBeforeCreateDelegate(Bundle savedInstanceState) {
		// Hide the title bar on versions before Honeycomb
		if(AndroidVersionManager.getCurrentSdkVersion() < AndroidVersion.SDK11_HONEYCOMB.getSdkNumber()) {
			// requestWindowFeature must run before any content is set, which is why this check
			// sits in the before-create hook.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
	}
	@Override
	protected void onCreateDelegate(Bundle savedInstanceState) {
		// A null id makes creation fail with a RuntimeException before any request is sent.
		AssetSettings settings = new AssetSettings(this.getApplicationContext());
		String interstitialId = settings.readAdMobInterstitialId();
    	if(interstitialId == null) {
    		throw new RuntimeException("The interstitial activity could not been created, because the AdMob interstitial id is " +
    				"null. Please set the interstitial id in the manifest file.");
    	}
		
		AdRequest request = new AdRequest(); 
		
		this.interstitial = new InterstitialAd(this, interstitialId);
		this.interstitial.loadAd(request);
		this.interstitial.setAdListener(this);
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
		return false;
	}
	@Override
	public boolean onOptionsItemSelectedDelegate(MenuItem item) {
		return false;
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
	public void onReceiveAd(Ad ad) {
		// Reference comparison: an Ad object other than this interstitial is ignored.
		if(ad == this.interstitial) {
			this.interstitial.show();
		}
	}
	
	@Override
	public void onDismissScreen(Ad ad) {
		// Dismissal and a failed request both end the activity, so it never stays open without an
		// ad.
		this.finish();
	}
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		this.finish();
	}
	@Override
	public void onLeaveApplication(Ad ad) {
	}
	@Override
	public void onPresentScreen(Ad ad) {
	}

}

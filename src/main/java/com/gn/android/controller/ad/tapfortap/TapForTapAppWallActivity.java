/*
 * Hosts a single TapForTap interstitial. On creation it initializes the SDK, creates an
 * interstitial with this activity as listener and shows it. It closes itself once the interstitial
 * is dismissed or fails. Every other lifecycle hook, menu hook and app-wall callback does nothing,
 * and no app wall is created here.
 */
package com.gn.android.controller.ad.tapfortap;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gn.android.controller.BaseActivity;
import com.tapfortap.AppWall;
import com.tapfortap.Interstitial;
import com.tapfortap.TapForTap;

public class TapForTapAppWallActivity extends BaseActivity implements AppWall.AppWallListener, Interstitial.InterstitialListener {

	@Override
	protected void onBeforeCreateDelegate(Bundle savedInstanceState) {

	}

	@Override
	protected void onCreateDelegate(Bundle savedInstanceState) {
		String id = "YOUR_TAPFORTAP_API_KEY";
		TapForTap.initialize(this, id);

		Interstitial interstitial = Interstitial.create(this, this);
		interstitial.showAndLoad();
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
	public void appWallOnDismiss(AppWall appWall) {
	}

	@Override
	public void appWallOnFail(AppWall appWall, String reason, Throwable throwable) {
	}

	@Override
	public void appWallOnReceive(AppWall appWall) {
	}

	@Override
	public void appWallOnShow(AppWall appWall) {
	}

	@Override
	public void appWallOnTap(AppWall appWall) {
	}

	@Override
	public void interstitialOnDismiss(Interstitial interstitial) {
		// Closing on dismissal means the activity lives only as long as the interstitial.
		finish();
	}

	@Override
	public void interstitialOnFail(Interstitial interstitial, String reason, Throwable throwable) {
		// A failure closes the activity just like a dismissal, so it does not wait for an
		// interstitial that will not come.
		finish();
	}

	@Override
	public void interstitialOnReceive(Interstitial interstitial) {
	}

	@Override
	public void interstitialOnShow(Interstitial interstitial) {
	}

	@Override
	public void interstitialOnTap(Interstitial interstitial) {

	}

}

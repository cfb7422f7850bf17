/*
 * Callback pair a BannerView uses to report whether an ad arrived or could not be received.
 */
package com.gn.android.controller.ad;

public interface BannerListener {

	public void onAdReceived(BannerView bannerView, Object ad);
	
	public void onAdReceiveFailed(BannerView bannerView, Throwable exception);
}

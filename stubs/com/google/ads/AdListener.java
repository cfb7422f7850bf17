// Stand-in for the old AdMob SDK's ad listener: no ad network here.
package com.google.ads;

/**
 * Receives the events of an ad. Here only {@link #onFailedToReceiveAd} is ever called.
 */
public interface AdListener {

	/** The full screen opened by the ad was closed. */
	void onDismissScreen(Ad ad);

	/** No ad came for the request. */
	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	/** A click on the ad left the application. */
	void onLeaveApplication(Ad ad);

	/** The ad opened a full screen. */
	void onPresentScreen(Ad ad);

	/** An ad came for the request. */
	void onReceiveAd(Ad ad);
}

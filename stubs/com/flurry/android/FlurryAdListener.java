// Stand-in for the Flurry ad listener: no ad network here.
package com.flurry.android;

/**
 * Receives the events of the ad spaces. Here only {@link #spaceDidFailToReceiveAd(String)} is
 * ever called.
 */
public interface FlurryAdListener {

	/** The ad of the space was clicked. */
	void onAdClicked(String adSpace);

	/** The ad of the space was closed. */
	void onAdClosed(String adSpace);

	/** The ad of the space was opened. */
	void onAdOpened(String adSpace);

	/** The ad of the space left the application. */
	void onApplicationExit(String adSpace);

	/** The ad of the space could not be drawn. */
	void onRenderFailed(String adSpace);

	/** The video ad of the space has played to its end. */
	void onVideoCompleted(String adSpace);

	/** Returns whether the ad of the given type may be shown in the space. */
	boolean shouldDisplayAd(String adSpace, FlurryAdType type);

	/** No ad came for the space. */
	void spaceDidFailToReceiveAd(String adSpace);

	/** An ad came for the space. */
	void spaceDidReceiveAd(String adSpace);
}

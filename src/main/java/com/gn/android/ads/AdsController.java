package com.gn.android.ads;

import android.view.ViewGroup;

/**
 * Places the ads of a screen.
 */
public interface AdsController {
	/**
	 * Places the ads into the container.
	 * @param container The view that holds the ad banner.
	 */
	void showAds(ViewGroup container);

	/**
	 * Releases the ads placed by {@link #showAds(ViewGroup)}.
	 */
	void destroyAds();
}

package com.gn.android.camerastarter.controller.ads;

import android.app.Activity;

import com.gn.android.marketing.controller.ads.MarketingAds;

/**
 * The ads that the camera starter screen presents: the banners of the marketing screens.
 */
public class CameraChooserPresenter extends MarketingAds {
	/**
	 * @param activity The camera starter screen.
	 */
	public CameraChooserPresenter(final Activity activity) {
		super(activity);
	}
}

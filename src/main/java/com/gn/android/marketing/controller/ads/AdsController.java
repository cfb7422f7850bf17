package com.gn.android.marketing.controller.ads;

import android.app.Activity;

/**
 * Tells whether the ads of a marketing screen show, as {@link When} does.
 */
public class AdsController extends When {
	/**
	 * @param activity The screen that shows the ads.
	 */
	public AdsController(final Activity activity) {
		super(activity);
	}
}

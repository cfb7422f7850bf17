package com.gn.android.marketing.controller.ads;

import android.content.Context;

import com.gn.android.controller.ad.BannerList;
import com.gn.common.exception.ArgumentNullException;

/**
 * The ads of the marketing screens: the banners of the app's {@link BannerList}.
 */
public class MarketingAds {
	private final Context context;

	/**
	 * @param context The context of the screen that shows the ads.
	 */
	public MarketingAds(final Context context) {
		if (context == null) {
			throw new ArgumentNullException();
		}

		this.context = context;
	}

	/**
	 * @return A new list of the banners to show.
	 */
	public BannerList createBannerList() {
		return new BannerList(this.context);
	}
}

package com.gn.android.controller.ad.scheduler;

import android.content.Context;

import com.gn.android.controller.ad.BannerList;
import com.gn.android.controller.ad.BannerView;
import com.gn.common.exception.ArgumentNullException;

/**
 * BannerScheduler can be used to show banners sequentially or with an other logic. The
 * class can be used to get next items in a sequential or other order and also check if any items are left.
 */
public abstract class BannerScheduler {

	private final BannerList banners;

	public BannerList getBanners() {
		return banners;
	}

	public BannerScheduler(Context context, BannerList banners) {
		if (banners == null)
			throw new ArgumentNullException();

		this.banners = banners;
	}

	/**
	 * WrapperAdView checks this before calling getNextBanner and shows no further banner when it
	 * returns false.
	 */
	public abstract boolean hasNext();

	/**
	 * Expected to be called only after hasNext returned true.
	 */
	public abstract BannerView getNextBanner();

}

package com.gn.android.controller.ad.scheduler;

import android.content.Context;

import com.gn.android.controller.ad.BannerList;
import com.gn.android.controller.ad.BannerView;

import java.util.List;
import java.util.Random;

public class RandomBannerScheduler extends BannerScheduler {

	public RandomBannerScheduler(Context context, BannerList banners) {
		super(context, banners);
	}
	
	@Override
	public boolean hasNext() {
		// Never runs out, so after each failure the wrapper tries another banner.
		return true;
	}

	@Override
	public BannerView getNextBanner() {
		Random randomizer = new Random();
		List<BannerView> list = getBanners().getBanners();
		// The banner list must not be empty, because a zero size makes nextInt throw
		// IllegalArgumentException. The same banner can be picked repeatedly.
		int index = randomizer.nextInt(list.size());
		
		BannerView banner = list.get(index);
		return banner;
	}

}

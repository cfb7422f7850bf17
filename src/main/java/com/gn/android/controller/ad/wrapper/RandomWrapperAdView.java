/*
 * Wrapper whose banners are picked at random; since that scheduler always reports a next banner,
 * every failure leads to another pick.
 */
package com.gn.android.controller.ad.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import com.gn.android.controller.ad.BannerList;
import com.gn.android.controller.ad.scheduler.RandomBannerScheduler;

public class RandomWrapperAdView extends WrapperAdView {

	public RandomWrapperAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The base constructor already showed a banner from a sequential scheduler. This line
		// swaps in the random scheduler, and showNextBanner then replaces that banner.
		setScheduler(new RandomBannerScheduler(context, new BannerList(context)));
		showNextBanner();
	}

	public RandomWrapperAdView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setScheduler(new RandomBannerScheduler(context, new BannerList(context)));
		showNextBanner();
	}

	public RandomWrapperAdView(Context context) {
		super(context, new RandomBannerScheduler(context, new BannerList(context)));
	}

}

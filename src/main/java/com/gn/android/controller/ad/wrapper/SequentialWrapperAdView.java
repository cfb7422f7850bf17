/*
 * Wrapper that tries the banners in list order, moving on each time an ad fails, until the list
 * runs out.
 */
package com.gn.android.controller.ad.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import com.gn.android.controller.ad.BannerList;
import com.gn.android.controller.ad.scheduler.SequentialBannerScheduler;

public class SequentialWrapperAdView extends WrapperAdView {

	public SequentialWrapperAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Replaces the scheduler the base constructor already advanced, so counting restarts at
		// -1. showNextBanner then hides the first banner and shows a fresh first one.
		setScheduler(new SequentialBannerScheduler(context, new BannerList(context)));
		showNextBanner();
	}

	public SequentialWrapperAdView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setScheduler(new SequentialBannerScheduler(context, new BannerList(context)));
		showNextBanner();
	}

	public SequentialWrapperAdView(Context context) {
		super(context, new SequentialBannerScheduler(context, new BannerList(context)));
	}

}

package com.gn.android.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.gn.android.controller.ad.scheduler.SequentialBannerScheduler;
import com.gn.android.controller.ad.wrapper.WrapperAdView;
import com.gn.android.marketing.controller.ads.MarketingAds;
import com.gn.android.marketing.controller.ads.When;
import com.gn.common.exception.ArgumentNullException;

/**
 * Shows the app's own banner, a {@link WrapperAdView} over the banners of the ads, in the
 * container when {@link When} says that ads show.
 */
public class AdsManager implements AdsProvider {
	private final Activity activity;
	private final MarketingAds ads;
	private final When when;
	private WrapperAdView bannerView;

	/**
	 * @param activity The activity that shows the ads.
	 * @param ads The ads to show.
	 * @param when Tells whether ads show.
	 */
	public AdsManager(final Activity activity, final MarketingAds ads, final When when) {
		if (activity == null) {
			throw new ArgumentNullException();
		}
		if (ads == null) {
			throw new ArgumentNullException();
		}
		if (when == null) {
			throw new ArgumentNullException();
		}

		this.activity = activity;
		this.ads = ads;
		this.when = when;
	}

	@Override
	public void showAds(final ViewGroup container) {
		if (container == null) {
			throw new ArgumentNullException();
		}

		if (this.when.isShowingAds()) {
			final WrapperAdView bannerView = new WrapperAdView(this.activity, new SequentialBannerScheduler(this.activity, this.ads.createBannerList()));
			container.addView(bannerView);
			this.bannerView = bannerView;
		}
	}

	@Override
	public void destroyAds() {
		if (this.bannerView != null) {
			this.bannerView.destroy();
		}
	}
}

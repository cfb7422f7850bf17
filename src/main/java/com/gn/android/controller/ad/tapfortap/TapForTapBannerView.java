/*
 * Wraps a TapForTap banner as a BannerView. load initializes the SDK, creates an auto-rolling
 * banner with this view as its listener and adds it as a child. The banner's receive and fail
 * callbacks are forwarded as this view's received and failed events. destroy stops the banner and
 * removes it.
 */
package com.gn.android.controller.ad.tapfortap;

import android.content.Context;
import android.util.AttributeSet;

import com.gn.android.controller.ad.BannerView;
import com.gn.common.exception.ArgumentNullException;
import com.tapfortap.Banner;
import com.tapfortap.TapForTap;

public class TapForTapBannerView extends BannerView implements Banner.BannerListener {

	/**
	 * Null until load runs; setBanner rejects null.
	 */
	private Banner banner;
	
	public Banner getBanner() {
		return banner;
	}
	
	public void setBanner(Banner banner) {
		if(banner == null)
			throw new ArgumentNullException();
		
		this.banner = banner;
	}
	
	public TapForTapBannerView(Context context, int id) {
		super(context, id);
		
		if(context == null)
			throw new ArgumentNullException();		
	}

	public TapForTapBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TapForTapBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bannerOnFail(Banner banner, String reason, Throwable throwable) {
		// The SDK's throwable is passed on as is, and WrapperAdView's failure handler also copes
		// with a null one.
		raiseOnAdReceiveFailedEvent(throwable);
	}

	@Override
	public void bannerOnReceive(Banner banner) {
		raiseOnAdReceivedEvent(banner);
	}

	@Override
	public void bannerOnTap(Banner banner) {
		
	}

	@Override
	public void load() {		
		String id = "YOUR_TAPFORTAP_API_KEY";
		TapForTap.initialize(getContext(), id);

		Banner banner = Banner.create(getContext(), this);
		banner.enableAutoRollover();
		
		setBanner(banner);
		
		addView(banner);
	}

	@Override
	public void destroy() {
		// Requires a prior load, since the banner is only set there. The banner is removed, so a
		// later load does not pile banners up.
		getBanner().stopShowingAds();
		removeView(getBanner());
	}

}

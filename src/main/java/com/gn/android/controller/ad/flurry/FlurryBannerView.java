/*
 * Adapts Flurry ads to the BannerView contract. Every constructor reads the Flurry banner id from
 * the asset settings and registers this view as the Flurry ad listener. load requests a bottom
 * banner for that id. A received space is displayed and reported as a received event, while a
 * failed fetch or render raises a failed event. The remaining callbacks only write debug log
 * entries.
 */
package com.gn.android.controller.ad.flurry;

import android.content.Context;
import android.util.AttributeSet;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.gn.android.controller.ad.BannerView;
import com.gn.android.model.Log;
import com.gn.android.model.setting.AssetSettings;
import com.gn.common.exception.ArgumentNullException;

public class FlurryBannerView extends BannerView implements FlurryAdListener {

	/**
	 * Ad space name passed to every fetch and display call; it is never null once init has run.
	 */
	private String bannerId;

	public String getBannerId() {
		return bannerId;
	}

	public void setBannerId(String bannerId) {
		if (bannerId == null)
			throw new ArgumentNullException();
		this.bannerId = bannerId;
	}

	public FlurryBannerView(Context context) {
		super(context);
		init();
	}

	public FlurryBannerView(Context context, int id) {
		super(context, id);
		init();
	}

	public FlurryBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FlurryBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		AssetSettings assetSettings = new AssetSettings(getContext());
		String flurryBannerId = assetSettings.readFlurryBannerId();

		// A missing id aborts construction, so no view exists without a configured id.
		if (flurryBannerId == null)
			throw new RuntimeException("The flurry banner view could not been initialized, because no banner id is set in the manifest file.");

		setBannerId(flurryBannerId);

		// Registers this view through the static FlurryAds listener hook, so the callbacks below
		// are routed here.
		FlurryAds.setAdListener(this);
	}

	@Override
	public void load() {
		FlurryAds.fetchAd(getContext(), getBannerId(), this, FlurryAdSize.BANNER_BOTTOM);
	}

	@Override
	public void destroy() {
	}

	@Override
	public void onAdClicked(String adSpace) {
		Log.debug(getClass().getName(), "onAdClicked");
	}

	@Override
	public void onAdClosed(String adSpace) {
		Log.debug(getClass().getName(), "onAdClosed");
	}

	@Override
	public void onAdOpened(String adSpace) {
		Log.debug(getClass().getName(), "onAdOpened");
	}

	@Override
	public void onApplicationExit(String adSpace) {
		Log.debug(getClass().getName(), "onApplicationExit");
	}

	@Override
	public void onRenderFailed(String adSpace) {
		Throwable throwable = new RuntimeException("The flurry ad \"" + adSpace + "\" could not been retrieved, because of an render error.");
		raiseOnAdReceiveFailedEvent(throwable);
	}

	@Override
	public void onVideoCompleted(String adSpace) {
		Log.debug(getClass().getName(), "onVideoCompleted");
	}

	@Override
	public boolean shouldDisplayAd(String adSpace, FlurryAdType type) {
		// Every ad space and ad type is accepted.
		return true;
	}

	@Override
	public void spaceDidFailToReceiveAd(String adSpace) {
		Throwable throwable = new RuntimeException("The flurry ad \"" + adSpace + "\" could not been retrieved.");
		raiseOnAdReceiveFailedEvent(throwable);
	}

	@Override
	public void spaceDidReceiveAd(String adSpace) {
		// The ad is shown in this view before listeners hear of it, so a WrapperAdView hides its
		// placeholder only once content is in place.
		FlurryAds.displayAd(getContext(), getBannerId(), this);

		raiseOnAdReceivedEvent(adSpace);
	}

}

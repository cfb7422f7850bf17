package com.gn.android.ads;

import android.view.ViewGroup;

import com.gn.android.common.controller.BaseActivity;

/**
 * An activity whose screen shows ads: once its views exist, the controller of
 * {@link #createAdController()} places the ads into {@link #getAdBannerContainer()}.
 */
public abstract class AdsActivity extends BaseActivity {
	private AdsController adController;

	@Override
	protected void onPrepareViews() {
		super.onPrepareViews();
		final AdsController adController = this.createAdController();
		adController.showAds(this.getAdBannerContainer());
		this.adController = adController;
	}

	@Override
	protected void onDestroyActivity() {
		super.onDestroyActivity();
		if (this.adController != null) {
			this.adController.destroyAds();
		}
	}

	/**
	 * @return The controller that places the ads of this screen.
	 */
	protected abstract AdsController createAdController();

	/**
	 * @return The view that holds the ad banner.
	 */
	protected abstract ViewGroup getAdBannerContainer();
}

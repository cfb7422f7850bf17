package com.gn.android.marketing.controller;

import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.gn.android.ads.AdsProvider;
import com.gn.android.common.controller.BaseActivity;

/**
 * The parent class of the screens that show ads and a menu of their own. The program's menu
 * delegates run {@link #inflateMenu(Menu)} and {@link #handleMenuItem(MenuItem)}. When
 * {@link #initialize(android.os.Bundle)} leaves {@link #showAds} true, the ads of
 * {@link #createAdsProvider()} go into {@link #getAdContainer()}.
 */
public abstract class MarketingActivity extends BaseActivity
{
	/** True if the ads of this screen show; set in {@link #initialize(android.os.Bundle)}. */
	protected boolean showAds = true;

	private AdsProvider adsProvider;

	@Override public boolean onCreateOptionsMenuDelegate(final Menu menu)
	{
		return this.inflateMenu(menu);
	}

	@Override public boolean onOptionsItemSelectedDelegate(final MenuItem item)
	{
		return this.handleMenuItem(item);
	}

	@Override protected void onPrepareViews()
	{
		super.onPrepareViews();
		if(this.showAds)
		{
			final AdsProvider adsProvider = this.createAdsProvider();
			adsProvider.showAds(this.getAdContainer());
			this.adsProvider = adsProvider;
		}
	}

	@Override protected void onDestroyActivity()
	{
		super.onDestroyActivity();
		if(this.adsProvider != null)
			this.adsProvider.destroyAds();
	}

	/**
	 * Adds the items of this screen to the options menu.
	 * @return True if the menu shows; the base adds nothing and returns false.
	 */
	protected boolean inflateMenu(final Menu menu)
	{
		return false;
	}

	/**
	 * Handles a click on an item of the options menu.
	 * @return True if the item was handled; the base handles none and returns false.
	 */
	protected boolean handleMenuItem(final MenuItem item)
	{
		return false;
	}

	/**
	 * @return The provider of the ads of this screen.
	 */
	protected abstract AdsProvider createAdsProvider();

	/**
	 * @return The view that holds the ads.
	 */
	protected abstract ViewGroup getAdContainer();
}

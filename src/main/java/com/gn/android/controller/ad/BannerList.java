/*
 * Builds an ordered list of banner views from a context. An AdMobBannerView with id 0 is added
 * first, but only when the context is an Activity, and a TapForTapBannerView with id 1 is always
 * added after it. Callers can then add or remove banners through the same list.
 */
package com.gn.android.controller.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.gn.android.controller.ad.admob.AdMobBannerView;
import com.gn.android.controller.ad.tapfortap.TapForTapBannerView;
import com.gn.common.exception.ArgumentNullException;

import java.util.LinkedList;
import java.util.List;

public class BannerList {

	private final LinkedList<BannerView> banners;
	private final Context context;
	
	// - Constructors ---------------------------------------------------------
	@SuppressLint("UseSparseArrays") 
	public BannerList(Context context) {
		if(context == null) {
			throw new ArgumentNullException();
		}
		
		this.banners = new LinkedList<BannerView>();
		this.context = context; 
		
		// AdMobBannerView needs an Activity for its AdView, so with a plain context the list holds
		// only the id 1 banner.
		if(context instanceof Activity) {
			this.addBanner(new AdMobBannerView((Activity) context, 0));
		}
		this.addBanner(new TapForTapBannerView(context, 1));
	}
	// - Properties -----------------------------------------------------------
	public List<BannerView> getBanners() {
		// Returns the field itself, so changes a caller makes to the returned list change this
		// object's banners.
		return this.banners;
	}
	public Context getContext() {
		return this.context;
	}
	
	public void addBanner(BannerView banner) {
		if(banner == null) {
			throw new ArgumentNullException();
		}
		
		this.getBanners().add(banner);
	}
	public void removeBanner(BannerView banner) {
		if(banner == null) {
			throw new ArgumentNullException();
		}
		
		// LinkedList.remove drops only the first equal element, and a banner that is not in the
		// list leaves the list unchanged.
		this.getBanners().remove(banner);
	}
}

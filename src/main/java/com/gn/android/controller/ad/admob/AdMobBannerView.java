/*
 * Wraps an AdMob banner-size AdView in a BannerView. Each constructor reads the banner unit id
 * through AssetSettings, creates the AdView with that id, registers this view as its AdListener
 * and adds the AdView as a child. load sends a request; onReceiveAd and onFailedToReceiveAd become
 * the BannerView received and failed events, and destroy releases the AdView.
 */
package com.gn.android.controller.ad.admob;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.gn.android.controller.ad.BannerView;
import com.gn.android.model.setting.AssetSettings;
import com.gn.common.exception.ArgumentNullException;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdMobBannerView extends BannerView implements AdListener {

	private final AdView adView;
	
	// - Constructors ---------------------------------------------------------
	public AdMobBannerView(Activity activity, int id) {
		super(activity, id);
		
		if(activity == null) {
			throw new ArgumentNullException();
		}
		
		// readBannerUnitId uses getContext, which the super call has already set, so the unit id
		// can be read inside the constructor.
		this.adView = new AdView(activity, AdSize.BANNER, this.readBannerUnitId());
		this.adView.setAdListener(this);
		this.addView(this.adView);
	}
	public AdMobBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		if(context == null) {
			throw new ArgumentNullException();
		}
		
		// The context is cast to Activity, so creating this view from a non-Activity context
		// throws ClassCastException; the same holds for the two constructors below.
		this.adView = new AdView((Activity)context, AdSize.BANNER, this.readBannerUnitId());
		this.adView.setAdListener(this);
		this.addView(this.adView);
	}
	public AdMobBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if(context == null) {
			throw new ArgumentNullException();
		}
		
		this.adView = new AdView((Activity)context, AdSize.BANNER, this.readBannerUnitId());
		this.adView.setAdListener(this);
		this.addView(this.adView);
	}
	public AdMobBannerView(Context context) {
		super(context);
		
		if(context == null) {
			throw new ArgumentNullException();
		}
		
		this.adView = new AdView((Activity)context, AdSize.BANNER, this.readBannerUnitId());
		this.adView.setAdListener(this);
		this.addView(this.adView);
	}
	// - Methods --------------------------------------------------------------
	@Override
	public void load() {
		AdRequest adRequest = new AdRequest();
		// On each request the emulator and the two listed device ids are registered as test
		// devices before the request is handed to the AdView.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR); 			// Emulator
		adRequest.addTestDevice("F425D2E0EDFB76FD6E7AC63D5EE82A5C");
		adRequest.addTestDevice("15FE34DB1598E4799E4B1827AE7EC72E");
		this.getAdView().loadAd(adRequest);
	}
	@Override
	public void destroy() {
		this.getAdView().destroy();
	}
    
    public String readBannerUnitId() { 
		// The constructors call this method, so a null id stops the view from being created.
		AssetSettings settings = new AssetSettings(this.getContext().getApplicationContext());
		String bannerId = settings.readAdMobBannerId(); 
    	if(bannerId == null) {
    		throw new RuntimeException("The AdMob banner unit id could not been read, because the id is null. Please set the "
    				+ "banner id in the manifest file.");
    	}
    	
		return bannerId;
	}
	@Override
	public void onDismissScreen(Ad ad) {
		// Nothing to do here.
		
	}
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		// The error code is wrapped in a RuntimeException because the listener callback takes a
		// Throwable; the message ends with the code's text.
		this.raiseOnAdReceiveFailedEvent(new RuntimeException("The AdMob banner could not been retrieved, because of the following error: " + errorCode.toString()));
	}
	@Override
	public void onLeaveApplication(Ad ad) {
		// Nothing to do here.
	}
	@Override
	public void onPresentScreen(Ad ad) {
		// Nothing to do here.
	}
	@Override
	public void onReceiveAd(Ad ad) {
		this.raiseOnAdReceivedEvent(ad);
	}
	
	// - Properties -----------------------------------------------------------
	private AdView getAdView() {
		return this.adView;
	}
}

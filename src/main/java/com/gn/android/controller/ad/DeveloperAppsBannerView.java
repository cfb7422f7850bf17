/*
 * Shows a teaser image for an app from SimpleDeveloperAppsList instead of a network ad. During
 * construction, init inflates the layout, keeps its ImageView, loads one banner Drawable per app
 * into a map and sets a MockDeveloperApp as the current app. load then picks a random entry, shows
 * its drawable, makes the image clickable and reports success to listeners. A click opens the web
 * page for the current app's package through AppWebsiteOpener.
 */
package com.gn.android.controller.ad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.gn.android.common.R;
import com.gn.android.controller.app.DeveloperApp;
import com.gn.android.controller.app.MockDeveloperApp;
import com.gn.android.controller.app.list.SimpleDeveloperAppsList;
import com.gn.android.model.app.AppWebsiteOpener;
import com.gn.common.exception.ArgumentNullException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Random;

public class DeveloperAppsBannerView extends BannerView implements View.OnClickListener {

	private ImageView teaserImageView;
	/**
	 * Keyed by app, so apps that are equal as HashMap keys share one entry, and the drawable put
	 * in later replaces the earlier one.
	 */
	private HashMap<DeveloperApp, Drawable> apps;
	/**
	 * Never null after init, because setCurrentApp rejects null: it holds a MockDeveloperApp until
	 * load picks an app from the map.
	 */
	private DeveloperApp currentApp;
	
	// - Constructors ---------------------------------------------------------
	public DeveloperAppsBannerView(Context context) {
		super(context);
		
		this.init(context);
	}
	public DeveloperAppsBannerView(Context context, int id) {
		super(context, id);
		
		this.init(context);
	}
	public DeveloperAppsBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.init(context);
	}
	public DeveloperAppsBannerView(Context context, AttributeSet attrs,  
			int defStyle) {
		super(context, attrs, defStyle);
		
		this.init(context);
	}
	// - Properties -----------------------------------------------------------
	private HashMap<DeveloperApp, Drawable> getApps() {
		return this.apps;
	}
	private void setApps(HashMap<DeveloperApp, Drawable> apps) {
		if(apps == null) {
			throw new ArgumentNullException();
		}
		
		this.apps = apps;
	}
	private ImageView getTeaserImageView() {
		return this.teaserImageView;
	}
	private void setTeaserImageView(ImageView teaserImageView) {
		if(teaserImageView == null) {
			throw new ArgumentNullException();
		}
		
		this.teaserImageView = teaserImageView;
	}
	public DeveloperApp getCurrentApp() {
		return this.currentApp;
	}
	public void setCurrentApp(DeveloperApp currentApp) {
		if(currentApp == null) {
			throw new ArgumentNullException();
		}
		
		this.currentApp = currentApp;
	}
	// - Methods --------------------------------------------------------------
	@Override
	public void load() {
		Random randomizer = new Random();
		// The map must hold at least one app, because Random.nextInt throws
		// IllegalArgumentException for a bound of 0; with three apps the index is 0, 1 or 2.
		int index = randomizer.nextInt(this.getApps().size());
		
		HashMap<DeveloperApp, Drawable> appMap = this.getApps();
		// The keys are copied into a list so that the random index can select one; the list
		// follows HashMap iteration order, not the order of SimpleDeveloperAppsList.
		LinkedList<DeveloperApp> appList = new LinkedList<DeveloperApp>(appMap.keySet());
		DeveloperApp app = appList.get(index);
		this.setCurrentApp(app);
		
		Drawable teaser = appMap.get(app);
		
		this.getTeaserImageView().setImageDrawable(teaser);
		this.getTeaserImageView().setOnClickListener(this);
		
		// Listeners receive this view both as the source and as the ad object.
		this.raiseOnAdReceivedEvent(this);
	}
	@Override
	public void destroy() {
		// Nothing to do here.
	}
	
	private void init(Context context) throws RuntimeException {
		// getSystemService can return null, and that case is turned into a RuntimeException so
		// construction stops here.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		if(inflater == null) {
			throw new RuntimeException("The developer apps banner view could not been created, because the layout inflater " +
					"could not been retrieved.");
		}
		
		// With this view as root and attachToRoot set to true, the layout's views become children
		// of this FrameLayout, and the returned view is this view itself.
		View view = inflater.inflate(R.layout.developer_apps_banner_view, this, true);
		
		ImageView teaserView = (ImageView)view.findViewById(R.id.developer_apps_banner_teaser_view);
		this.setTeaserImageView(teaserView);
		// All drawables are created once, when the view is constructed; load only picks among
		// them.
		this.setApps(this.createTeaserDrawables());
		this.setCurrentApp(new MockDeveloperApp(this.getContext()));
	}
	private HashMap<DeveloperApp, Drawable> createTeaserDrawables() {
		SimpleDeveloperAppsList appList = new SimpleDeveloperAppsList(this.getContext());
		HashMap<DeveloperApp, Drawable> appMap = new HashMap<DeveloperApp, Drawable>();
		for(DeveloperApp app : appList.getAppList()) {
			appMap.put(app, app.loadBanner());
		}
		
		return appMap;
	}
	
	@Override
	public void onClick(View v) {
		// This is whichever app load chose most recently, or the MockDeveloperApp if load has not
		// run.
		DeveloperApp app = this.getCurrentApp();
		AppWebsiteOpener opener = new AppWebsiteOpener(this.getContext(), app.getPackageName());
		opener.tryOpen();
	}
}

/*
 * Hosts one ad banner at a time in a frame laid over an "Advertisement" placeholder text.
 * Construction adds the placeholder and stores a banner scheduler, which is sequential over a
 * fresh BannerList unless one is passed in. It then shows the first banner. Each banner gets this
 * view as its listener: a received ad hides the placeholder, while a failed one is logged and
 * replaced through showNextBanner, which first detaches and destroys the old banner. Without a
 * network connection, a DeveloperAppsBannerView is shown instead of asking the scheduler.
 */
package com.gn.android.controller.ad.wrapper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gn.android.controller.ad.BannerList;
import com.gn.android.controller.ad.BannerListener;
import com.gn.android.controller.ad.BannerView;
import com.gn.android.controller.ad.DeveloperAppsBannerView;
import com.gn.android.controller.ad.scheduler.BannerScheduler;
import com.gn.android.controller.ad.scheduler.SequentialBannerScheduler;
import com.gn.android.model.Log;
import com.gn.common.exception.ArgumentNullException;

/**
 * The WrapperAdView encapsulates many banners from different banner networks. Using this class, it
 * is possible to use many banners with a wrapper interface, to avoid a banner specific class
 * implementation in the user interface (activities, fragments, ...).
 * 
 */
public class WrapperAdView extends FrameLayout implements BannerListener {

	/**
	 * Created once in initPlaceholderView; shown whenever no banner has delivered an ad.
	 */
	private TextView placeholderView;

	private TextView getPlaceholderView() {
		return placeholderView;
	}

	private void setPlaceholderView(TextView placeholderView) {
		if (placeholderView == null)
			throw new ArgumentNullException();
		
		this.placeholderView = placeholderView;
	}

	/**
	 * Null until the first banner is shown; hideBanner detaches the banner but leaves this
	 * reference set.
	 */
	private BannerView currentBanner;

	private BannerView getCurrentBanner() {
		return currentBanner;
	}

	private void setCurrentBanner(BannerView currentBanner) {
		if (currentBanner == null)
			throw new ArgumentNullException();
		
		this.currentBanner = currentBanner;
	}

	private BannerScheduler scheduler;

	public BannerScheduler getScheduler() {
		return scheduler;
	}

	protected void setScheduler(BannerScheduler scheduler) {
		if (scheduler == null)
			throw new ArgumentNullException();
		
		this.scheduler = scheduler;
	}

	public WrapperAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	public WrapperAdView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public WrapperAdView(Context context) {
		super(context);

		init(context);
	}
	
	public WrapperAdView(Context context, BannerScheduler scheduler) {
		super(context);
		
		if(scheduler == null)
			throw new ArgumentNullException();

		init(scheduler);
	}

	private void init(Context context) {
		BannerList bannerList = new BannerList(context);
		BannerScheduler bannerScheduler = new SequentialBannerScheduler(context, bannerList);

		init(bannerScheduler);
	}

	private void init(BannerScheduler bannerScheduler) {
		if(bannerScheduler == null)
			throw new ArgumentNullException();
		
		// The placeholder is added first, so it sits beneath banners added later and exists before
		// any ad callback uses it.
		initPlaceholderView();

		// The scheduler must be set before showNextBanner, which reads it.
		setScheduler(bannerScheduler);

		showNextBanner();
	}

	/**
	 * Returns true, if the device currently has or is establishing an internet connection and false
	 * otherwise.
	 */
	private boolean hasInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm == null)
			throw new RuntimeException("The internet connection could not been tested, because the connectivity service could not been retrieved.");

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean result = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

		return result;
	}

	private void initPlaceholderView() {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
		setLayoutParams(layoutParams);

		// Minimum height in pixels, so the frame keeps a height even while only the placeholder is
		// shown.
		setMinimumHeight(70);

		FrameLayout.LayoutParams layoutParamsTextView = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
		TextView placeholderView = new TextView(getContext());
		placeholderView.setText("Advertisement");
		placeholderView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		placeholderView.setLayoutParams(layoutParamsTextView);
		placeholderView.setGravity(Gravity.CENTER);

		setPlaceholderView(placeholderView);

		addView(placeholderView);
	}

	private void showBanner(BannerView banner) {
		if(banner == null)
			throw new ArgumentNullException();
		
		FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// The listener is registered before load, so events the banner raises during or after
		// loading reach this view.
		banner.addListener(this);
		banner.load();
		banner.setLayoutParams(adLayoutParams);
		setCurrentBanner(banner);
		addView(banner);
	}

	private void hideBanner() {
		BannerView currentBanner = getCurrentBanner();

		if (currentBanner != null) {
			removeView(currentBanner);
			currentBanner.removeListener(this);
			currentBanner.destroy();

			// The placeholder reappears until the next banner reports a received ad.
			getPlaceholderView().setVisibility(View.VISIBLE);
		}
	}

	public void showNextBanner() {
		hideBanner();

		// Offline, the scheduler is not consulted and does not advance.
		if (hasInternetConnection()) {
			// When the scheduler is exhausted, nothing is added and the placeholder stays; with
			// the sequential scheduler, this ends the chain of failures.
			if (getScheduler().hasNext()) {
				BannerView banner = getScheduler().getNextBanner();
				showBanner(banner);
			}
		} else {
			BannerView banner = new DeveloperAppsBannerView(getContext());
			showBanner(banner);
		}
	}
	
	public void destroy() {
		// The banner is destroyed but stays a child of this view.
		if (getCurrentBanner() != null)
			getCurrentBanner().destroy();
	}

	@Override
	public void onAdReceived(BannerView bannerView, Object data) {
		getPlaceholderView().setVisibility(GONE);
	}

	@Override
	public void onAdReceiveFailed(BannerView bannerView, Throwable throwable) {
		// For example, "Receiving ads with banner view "FlurryBannerView" failed." followed by a
		// line such as "RuntimeException: ...". With a null throwable, only the first line is
		// logged.
		String message = "Receiving ads with banner view \"" + bannerView.getClass().getSimpleName() + "\" failed.";

		if (throwable != null) {
			if (throwable.getMessage() == null)
				message += "\nThe exception " + throwable.getClass().getSimpleName() + " with no message was raised.";
			else
				message += "\n" + throwable.getClass().getSimpleName() + ": " + throwable.getMessage();
		}
		
		Log.error(getClass().getName(), message);

		// A failure advances to the next banner, so one failing network is followed by the next
		// scheduled one.
		showNextBanner();
	}

}

// Stand-in for the Tap for Tap banner: no ad network here, so a banner reports that no ad came.
package com.tapfortap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * An empty banner view. Creating it starts a load, which reports
 * {@link BannerListener#bannerOnFail} posted to the main thread as a network answer would come;
 * stopShowingAds drops a report not yet given.
 */
public class Banner extends FrameLayout {

	/** The reason given when no ad came. */
	private static final String NO_AD_REASON = "No ad came: there is no ad network here.";

	/**
	 * Receives the events of a banner.
	 */
	public interface BannerListener {

		/** No ad came; the throwable may be null. */
		void bannerOnFail(Banner banner, String reason, Throwable throwable);

		/** An ad came. */
		void bannerOnReceive(Banner banner);

		/** The ad was tapped. */
		void bannerOnTap(Banner banner);
	}

	private final Handler handler;

	private Banner(final Context context, final BannerListener listener) {
		super(context);

		this.handler = new Handler(Looper.getMainLooper());
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				listener.bannerOnFail(Banner.this, NO_AD_REASON, null);
			}
		});
	}

	/**
	 * Creates a banner that loads an ad and tells the listener how it went.
	 */
	public static Banner create(final Context context, final BannerListener listener) {
		return new Banner(context, listener);
	}

	/**
	 * Would rotate the ads after the first one; no ad comes, so there is nothing to rotate.
	 */
	public void enableAutoRollover() {
	}

	/**
	 * Stops the banner: a report that is not given yet is dropped.
	 */
	public void stopShowingAds() {
		this.handler.removeCallbacksAndMessages(null);
	}
}

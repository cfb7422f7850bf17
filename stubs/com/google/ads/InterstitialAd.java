// Stand-in for the old AdMob SDK's interstitial: no ad network here, so a load reports that no ad came.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A full screen ad. Each load reports {@link AdRequest.ErrorCode#NO_FILL} to the listener set by
 * the time the report is given, posted to the main thread as a network answer would come.
 */
public class InterstitialAd implements Ad {

	private final Handler handler;
	private AdListener adListener;

	/**
	 * Creates the interstitial for the given ad unit id.
	 */
	public InterstitialAd(final Activity activity, final String adUnitId) {
		this.handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Sets the listener that receives the events of this interstitial.
	 */
	public void setAdListener(final AdListener listener) {
		this.adListener = listener;
	}

	/**
	 * Asks for an ad; the listener is told that none came.
	 */
	public void loadAd(final AdRequest request) {
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				final AdListener listener = InterstitialAd.this.adListener;
				if(listener != null) {
					listener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NO_FILL);
				}
			}
		});
	}

	/**
	 * Would show the loaded ad; no ad is ever loaded, so nothing is shown.
	 */
	public void show() {
	}
}

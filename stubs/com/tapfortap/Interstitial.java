// Stand-in for the Tap for Tap interstitial: no ad network here, so a load reports that no ad came.
package com.tapfortap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full screen ad. Loading reports {@link InterstitialListener#interstitialOnFail} posted to the
 * main thread as a network answer would come; nothing is ever shown.
 */
public class Interstitial {

	/** The reason given when no ad came. */
	private static final String NO_AD_REASON = "No ad came: there is no ad network here.";

	/**
	 * Receives the events of an interstitial.
	 */
	public interface InterstitialListener {

		/** The shown ad was closed. */
		void interstitialOnDismiss(Interstitial interstitial);

		/** No ad came; the throwable may be null. */
		void interstitialOnFail(Interstitial interstitial, String reason, Throwable throwable);

		/** An ad came. */
		void interstitialOnReceive(Interstitial interstitial);

		/** The ad is shown. */
		void interstitialOnShow(Interstitial interstitial);

		/** The ad was tapped. */
		void interstitialOnTap(Interstitial interstitial);
	}

	private final InterstitialListener listener;

	private Interstitial(final InterstitialListener listener) {
		this.listener = listener;
	}

	/**
	 * Creates an interstitial that tells the listener how its load went.
	 */
	public static Interstitial create(final Context context, final InterstitialListener listener) {
		return new Interstitial(listener);
	}

	/**
	 * Loads an ad and shows it once it came; the listener is told that none came.
	 */
	public void showAndLoad() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Interstitial.this.listener.interstitialOnFail(Interstitial.this, NO_AD_REASON, null);
			}
		});
	}
}

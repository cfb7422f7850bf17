// Stand-in for Flurry ads: no ad network here, so every fetch reports that no ad came.
package com.flurry.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Fetches ads into ad spaces. A fetch reports {@link FlurryAdListener#spaceDidFailToReceiveAd}
 * to the listener set at that time, posted to the main thread as a network answer would come.
 */
public final class FlurryAds {

	private static FlurryAdListener listener;

	private FlurryAds() {
	}

	/**
	 * Sets the one listener that receives the events of all ad spaces.
	 */
	public static void setAdListener(final FlurryAdListener adListener) {
		FlurryAds.listener = adListener;
	}

	/**
	 * Asks for an ad for the given space; the listener is told that none came.
	 */
	public static void fetchAd(final Context context, final String adSpace, final ViewGroup viewGroup, final FlurryAdSize size) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				final FlurryAdListener adListener = FlurryAds.listener;
				if(adListener != null) {
					adListener.spaceDidFailToReceiveAd(adSpace);
				}
			}
		});
	}

	/**
	 * Would show the fetched ad of the space in the view group; no ad is ever fetched, so it
	 * shows nothing.
	 */
	public static void displayAd(final Context context, final String adSpace, final ViewGroup viewGroup) {
	}
}

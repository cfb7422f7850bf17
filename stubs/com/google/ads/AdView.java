// Stand-in for the old AdMob SDK's banner view: no ad network here, so a load reports that no ad came.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * An empty banner view. Each load reports {@link AdRequest.ErrorCode#NO_FILL} to the listener,
 * posted to the main thread as a network answer would come; destroy drops a report not yet given.
 */
public class AdView extends FrameLayout implements Ad {

	private final Handler handler;
	private AdListener adListener;

	/**
	 * Creates the banner view for the given size and ad unit id.
	 */
	public AdView(final Activity activity, final AdSize adSize, final String adUnitId) {
		super(activity);

		this.handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Sets the listener that receives the events of this view.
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
				final AdListener listener = AdView.this.adListener;
				if(listener != null) {
					listener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NO_FILL);
				}
			}
		});
	}

	/**
	 * Stops this view: a report that is not given yet is dropped.
	 */
	public void destroy() {
		this.handler.removeCallbacksAndMessages(null);
	}
}

package com.gn.android.marketing.controller.ads;

import android.content.Context;

import com.gn.android.model.setting.AssetSettings;
import com.gn.common.exception.ArgumentNullException;

/**
 * Tells when the marketing screens show ads: never in the pro version.
 */
public class When {
	private final Context context;

	/**
	 * @param context The context of the app.
	 */
	public When(final Context context) {
		if (context == null) {
			throw new ArgumentNullException();
		}

		this.context = context;
	}

	/**
	 * @return True if ads show, false in the pro version.
	 */
	public boolean isShowingAds() {
		return !new AssetSettings(this.context).readIsProVersion();
	}
}

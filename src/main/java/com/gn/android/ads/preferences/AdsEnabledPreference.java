package com.gn.android.ads.preferences;

import android.content.Context;

import com.gn.ads.res.values.StringResources;
import com.gn.android.common.model.settings.preferences.types.BooleanSetting;

/**
 * The setting whether the screens show ads; by default they do.
 */
public class AdsEnabledPreference extends BooleanSetting {
	/**
	 * @param context The context whose default shared preferences hold the value.
	 */
	public AdsEnabledPreference(final Context context) {
		super(context, context.getString(StringResources.preferences_is_ads_enabled_key),
				Boolean.valueOf(context.getString(StringResources.preferences_is_ads_enabled_default_value)));
	}
}

package com.gn.ads.res.values;

/**
 * The ids of the string resources of the ads settings.
 */
public final class StringResources {
	private StringResources() {
	}

	public static final int preferences_is_ads_enabled_key = 0x7f05007e;
	public static final int preferences_is_ads_enabled_default_value = 0x7f05007f;
}

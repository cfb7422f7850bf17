package com.gn.android.marketing.res;

/**
 * The ids of the views that the marketing classes look up.
 */
public final class ViewIds {
	private ViewIds() {
	}

	public static final int activity_information_fragment_container = 0x7f08003e;
	/** The fragments of the information screen fill their container. */
	public static final int activity_information_fragment = activity_information_fragment_container;
	public static final int activity_information_ad_banner_container = 0x7f08003f;
	public static final int activity_rate_button = 0x7f080040;
}

package com.gn.android.marketing.res;

import com.gn.android.common.R;

/**
 * The ids of the layouts that the marketing classes inflate.
 */
public final class LayoutIds {
	private LayoutIds() {
	}

	public static final int activity_developer_apps = R.layout.developer_apps_activity;
	public static final int activity_information = 0x7f03001e;
	public static final int fragment_rate = 0x7f03001f;
}

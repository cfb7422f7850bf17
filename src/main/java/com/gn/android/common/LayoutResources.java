package com.gn.android.common;

/**
 * The ids of the layouts that the classes of com.gn.android.common inflate.
 */
public final class LayoutResources {
	private LayoutResources() {
	}

	public static final int activity_changelog = 0x7f03001a;
	public static final int activity_license_agreement = 0x7f03001b;
	public static final int activity_webview = 0x7f03001c;
	public static final int fragment_webview = 0x7f03001d;
}

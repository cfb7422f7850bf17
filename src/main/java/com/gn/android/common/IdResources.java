/*
 * Gathers the view ids that the common screens look up as int constants; some forward the
 * generated R ids, the rest are fixed numbers.
 */
package com.gn.android.common;

/**
 * The ids of the views that the classes of com.gn.android.common look up.
 */
public final class IdResources {
	/**
	 * Private, so the class is never instantiated and callers only read its constants.
	 */
	private IdResources() {
	}

	public static final int activity_changelog_button_ok = R.id.changelog_activity_button_ok;
	public static final int activity_license_agreement_button_accept_license = R.id.license_agreement_button_accept_license;
	public static final int activity_license_agreement_button_decline_license = R.id.license_agreement_button_decline_license;
	public static final int activity_license_agreement_checkbox_privacy_policy = 0x7f08003b;
	public static final int activity_license_agreement_checkbox_user_data_collection_enabled = 0x7f08003c;
	public static final int fragment_asset_file_webview = 0x7f08003d;
}

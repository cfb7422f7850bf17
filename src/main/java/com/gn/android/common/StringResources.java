/*
 * Gathers the ids of the preference key and default-value strings that the common settings read;
 * the first-start date key forwards the generated R id, the rest are fixed numbers.
 */
package com.gn.android.common;

/**
 * The ids of the string resources that the classes of com.gn.android.common name.
 */
public final class StringResources {
	private StringResources() {
	}

	/**
	 * SettingsStore.getSetting compares its argument against these key ids to choose which setting
	 * type to build.
	 */
	public static final int preference_first_app_start_date_key = R.string.preferences_firstAppStartDate_key;
	public static final int preference_start_activity_key = 0x7f050065;
	public static final int preference_show_end_activity_key = 0x7f050066;
	public static final int preference_show_end_activity_default_value = 0x7f050067;
	public static final int preference_end_activity_key = 0x7f050068;
	public static final int preference_end_activity_default_value = 0x7f050069;
	public static final int preference_is_usage_statistics_enabled_key = 0x7f05006a;
	public static final int preference_is_usage_statistics_enabled_default_value = 0x7f05006b;
}

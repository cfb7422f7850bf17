package com.gn.android.model.setting.entry;

import android.content.Context;

import com.gn.android.common.R;

/**
 * Whether the user accepted the license agreement, kept per version code of the app.
 */
public class LicenseAcceptedSettingsEntry extends SettingsEntry {

	/**
	 * @param context The context whose settings hold the value.
	 * @param versionCode The version code of the app that the value belongs to.
	 */
	public LicenseAcceptedSettingsEntry(final Context context, final int versionCode) {
		super(context, R.string.preferences_licenseAccepted_key, "_" + versionCode, R.string.preferences_licenseAccepted_defaultValue);
	}

	/**
	 * @return True if the license agreement is accepted.
	 */
	public boolean read() {
		final boolean defaultValue = Boolean.parseBoolean(readDefaultValue());
		return getPreferences().getBoolean(getKey(), defaultValue);
	}

	/**
	 * @param accepted True if the license agreement is accepted.
	 */
	public void write(final boolean accepted) {
		commit(getPreferences().edit().putBoolean(getKey(), accepted));
	}
}

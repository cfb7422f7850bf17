package com.gn.android.model.setting.entry;

import android.content.Context;

import com.gn.android.common.R;

/**
 * Whether the changelog is still to be shown, kept per version code of the app.
 */
public class ChangelogSettingsEntry extends SettingsEntry {

	/**
	 * @param context The context whose settings hold the value.
	 * @param versionCode The version code of the app that the value belongs to.
	 */
	public ChangelogSettingsEntry(final Context context, final int versionCode) {
		super(context, R.string.preferences_changelogVisible_key, "_" + versionCode, R.string.preferences_changelogVisible_defaultValue);
	}

	/**
	 * @return True if the changelog is still to be shown.
	 */
	public boolean read() {
		final boolean defaultValue = Boolean.parseBoolean(readDefaultValue());
		return getPreferences().getBoolean(getKey(), defaultValue);
	}

	/**
	 * @param visible True if the changelog is still to be shown.
	 */
	public void write(final boolean visible) {
		commit(getPreferences().edit().putBoolean(getKey(), visible));
	}
}

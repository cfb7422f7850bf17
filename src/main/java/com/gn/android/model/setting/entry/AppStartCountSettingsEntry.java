package com.gn.android.model.setting.entry;

import android.content.Context;

import com.gn.android.common.R;

/**
 * The number of app starts so far.
 */
public class AppStartCountSettingsEntry extends SettingsEntry {

	/**
	 * @param context The context whose settings hold the value.
	 */
	public AppStartCountSettingsEntry(final Context context) {
		super(context, R.string.preferences_appStartCount_key, "", R.string.preferences_appStartCount_defaultValue);
	}

	/**
	 * @return The number of app starts so far.
	 */
	public int read() {
		final int defaultValue = Integer.parseInt(readDefaultValue());
		return getPreferences().getInt(getKey(), defaultValue);
	}

	/**
	 * @param appStartCount The number of app starts so far.
	 */
	public void write(final int appStartCount) {
		commit(getPreferences().edit().putInt(getKey(), appStartCount));
	}
}

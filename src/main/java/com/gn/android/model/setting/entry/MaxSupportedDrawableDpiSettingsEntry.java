package com.gn.android.model.setting.entry;

import android.content.Context;

import com.gn.android.common.R;

/**
 * The highest density, for example "xxhdpi", for which the app has drawables.
 */
public class MaxSupportedDrawableDpiSettingsEntry extends SettingsEntry {

	/**
	 * @param context The context whose settings hold the value.
	 */
	public MaxSupportedDrawableDpiSettingsEntry(final Context context) {
		super(context, R.string.preferences_maxSupportedDrawableDpi_key, "", R.string.preferences_maxSupportedDrawableDpi_defaultValue);
	}

	/**
	 * @return The name of the highest density with drawables.
	 */
	public String read() {
		return getPreferences().getString(getKey(), readDefaultValue());
	}

	/**
	 * @param dpi The name of the highest density with drawables.
	 */
	public void write(final String dpi) {
		commit(getPreferences().edit().putString(getKey(), dpi));
	}
}

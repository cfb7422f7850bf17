package com.gn.android.model.setting.entry;

import android.content.Context;

import com.gn.android.common.R;

/**
 * Whether the menus offer the rating entry.
 */
public class RatingMenuEntryEnabledSettingsEntry extends SettingsEntry {

	/**
	 * @param context The context whose settings hold the value.
	 */
	public RatingMenuEntryEnabledSettingsEntry(final Context context) {
		super(context, R.string.preferences_ratingEnabled_key, "", R.string.preferences_ratingEnabled_defaultValue);
	}

	/**
	 * @return True if the menus offer the rating entry.
	 */
	public boolean read() {
		final boolean defaultValue = Boolean.parseBoolean(readDefaultValue());
		return getPreferences().getBoolean(getKey(), defaultValue);
	}
}

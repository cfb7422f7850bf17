package com.gn.android.model.setting.entry;

import android.content.Context;

import com.gn.android.common.R;

import java.util.Date;

/**
 * The date of the first app start, stored as milliseconds since 1970. An empty default means that
 * there is no date yet.
 */
public class FirstAppStartDateSettingsEntry extends SettingsEntry {

	/**
	 * @param context The context whose settings hold the value.
	 */
	public FirstAppStartDateSettingsEntry(final Context context) {
		super(context, R.string.preferences_firstAppStartDate_key, "", R.string.preferences_firstAppStartDate_defaultValue);
	}

	/**
	 * @return The date of the first app start, or null if there is none.
	 */
	public Date read() {
		if (getPreferences().contains(getKey())) {
			return new Date(getPreferences().getLong(getKey(), 0));
		}

		final String defaultValue = readDefaultValue();
		if (defaultValue.trim().length() == 0) {
			return null;
		}

		return new Date(Long.parseLong(defaultValue.trim()));
	}

	/**
	 * @param firstAppStartDate The date of the first app start, null removes it.
	 */
	public void write(final Date firstAppStartDate) {
		if (firstAppStartDate == null) {
			commit(getPreferences().edit().remove(getKey()));
		} else {
			commit(getPreferences().edit().putLong(getKey(), firstAppStartDate.getTime()));
		}
	}
}

package com.gn.android.common.model.settings.preferences.types;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * A setting with a date value, stored as milliseconds since 1970.
 */
public class DateSetting extends Setting<Date> {
	/**
	 * @param context The context whose default shared preferences hold the value.
	 * @param key The key of the value.
	 * @param defaultValue The value read when none is stored, may be null.
	 */
	public DateSetting(final Context context, final String key, final Date defaultValue) {
		super(context, key, defaultValue);
	}

	@Override
	protected Date read(final SharedPreferences preferences) {
		return new Date(preferences.getLong(this.key, 0));
	}

	@Override
	protected void write(final SharedPreferences.Editor editor, final Date value) {
		editor.putLong(this.key, value.getTime());
	}
}

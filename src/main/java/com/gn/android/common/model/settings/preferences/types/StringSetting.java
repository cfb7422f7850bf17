package com.gn.android.common.model.settings.preferences.types;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A setting with a text value.
 */
public class StringSetting extends Setting<String> {
	/**
	 * @param context The context whose default shared preferences hold the value.
	 * @param key The key of the value.
	 * @param defaultValue The value read when none is stored.
	 */
	public StringSetting(final Context context, final String key, final String defaultValue) {
		super(context, key, defaultValue);
	}

	@Override
	protected String read(final SharedPreferences preferences) {
		return preferences.getString(this.key, null);
	}

	@Override
	protected void write(final SharedPreferences.Editor editor, final String value) {
		editor.putString(this.key, value);
	}
}

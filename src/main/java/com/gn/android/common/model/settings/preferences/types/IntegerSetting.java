package com.gn.android.common.model.settings.preferences.types;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A setting with an integer value.
 */
public class IntegerSetting extends Setting<Integer> {
	/**
	 * @param context The context whose default shared preferences hold the value.
	 * @param key The key of the value.
	 * @param defaultValue The value read when none is stored.
	 */
	public IntegerSetting(final Context context, final String key, final Integer defaultValue) {
		super(context, key, defaultValue);
	}

	@Override
	protected Integer read(final SharedPreferences preferences) {
		return preferences.getInt(this.key, 0);
	}

	@Override
	protected void write(final SharedPreferences.Editor editor, final Integer value) {
		editor.putInt(this.key, value);
	}
}

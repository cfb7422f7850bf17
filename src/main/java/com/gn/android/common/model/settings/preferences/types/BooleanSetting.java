package com.gn.android.common.model.settings.preferences.types;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A setting with a boolean value.
 */
public class BooleanSetting extends Setting<Boolean> {
	/**
	 * @param context The context whose default shared preferences hold the value.
	 * @param key The key of the value.
	 * @param defaultValue The value read when none is stored.
	 */
	public BooleanSetting(final Context context, final String key, final Boolean defaultValue) {
		super(context, key, defaultValue);
	}

	@Override
	protected Boolean read(final SharedPreferences preferences) {
		return preferences.getBoolean(this.key, false);
	}

	@Override
	protected void write(final SharedPreferences.Editor editor, final Boolean value) {
		editor.putBoolean(this.key, value);
	}
}

package com.gn.android.common.model.settings.preferences.types;

import android.content.Context;

/**
 * A setting whose text value is the full name of a class.
 */
public class ClassNameSetting extends StringSetting {
	/**
	 * @param context The context whose default shared preferences hold the value.
	 * @param key The key of the value.
	 * @param defaultValue The class name read when none is stored.
	 */
	public ClassNameSetting(final Context context, final String key, final String defaultValue) {
		super(context, key, defaultValue);
	}
}

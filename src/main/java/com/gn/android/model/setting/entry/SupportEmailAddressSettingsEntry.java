package com.gn.android.model.setting.entry;

import android.content.Context;

import com.gn.android.common.R;

/**
 * The e-mail address that support messages and bug reports are sent to.
 */
public class SupportEmailAddressSettingsEntry extends SettingsEntry {

	/**
	 * @param context The context whose settings hold the value.
	 */
	public SupportEmailAddressSettingsEntry(final Context context) {
		super(context, R.string.preferences_supportEmailAddress_key, "", R.string.preferences_supportEmailAddress_defaultValue);
	}

	/**
	 * @return The e-mail address of the support.
	 */
	public String read() {
		return getPreferences().getString(getKey(), readDefaultValue());
	}

	/**
	 * @param emailAddress The e-mail address of the support.
	 */
	public void write(final String emailAddress) {
		commit(getPreferences().edit().putString(getKey(), emailAddress));
	}
}

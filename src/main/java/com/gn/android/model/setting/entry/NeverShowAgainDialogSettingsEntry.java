package com.gn.android.model.setting.entry;

import android.content.Context;

import com.gn.android.common.R;

/**
 * Whether a dialog is never to be shown again, kept per dialog id.
 */
public class NeverShowAgainDialogSettingsEntry extends SettingsEntry {

	/**
	 * @param dialogId The id of the dialog that the value belongs to.
	 * @param context The context whose settings hold the value.
	 */
	public NeverShowAgainDialogSettingsEntry(final String dialogId, final Context context) {
		super(context, R.string.preferences_never_show_again_dialog_key, dialogId == null ? null : "_" + dialogId, R.string.preferences_never_show_again_dialog_defaultValue);
	}

	/**
	 * @return True if the dialog is never to be shown again.
	 */
	public boolean read() {
		final boolean defaultValue = Boolean.parseBoolean(readDefaultValue());
		return getPreferences().getBoolean(getKey(), defaultValue);
	}

	/**
	 * @param neverShowAgain True if the dialog is never to be shown again.
	 */
	public void write(final boolean neverShowAgain) {
		commit(getPreferences().edit().putBoolean(getKey(), neverShowAgain));
	}
}

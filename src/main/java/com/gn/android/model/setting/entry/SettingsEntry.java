package com.gn.android.model.setting.entry;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gn.common.exception.ArgumentNullException;

/**
 * One value in the default shared preferences of the app, stored under a key. The subclasses read
 * and write the value in its type; an absent value reads as the default of the entry.
 */
public abstract class SettingsEntry {

	private final Context context;

	private final String key;

	private final int defaultValueResourceId;

	/**
	 * @param context The context whose default shared preferences hold the value.
	 * @param keyResourceId The id of the string resource that holds the key.
	 * @param keySuffix The text appended to the key, for example "_12" for an entry that is kept
	 *            per version code 12, or "" for none.
	 * @param defaultValueResourceId The id of the string resource that holds the default value.
	 */
	protected SettingsEntry(final Context context, final int keyResourceId, final String keySuffix, final int defaultValueResourceId) {
		super();

		if (context == null) {
			throw new ArgumentNullException();
		}
		if (keySuffix == null) {
			throw new ArgumentNullException();
		}

		this.context = context;
		this.key = context.getString(keyResourceId) + keySuffix;
		this.defaultValueResourceId = defaultValueResourceId;
	}

	/**
	 * @return The context whose default shared preferences hold the value.
	 */
	private Context getContext() {
		return this.context;
	}

	/**
	 * @return The key of the value.
	 */
	public String getKey() {
		return this.key;
	}

	/**
	 * @return The default value as its string resource holds it.
	 */
	protected String readDefaultValue() {
		return getContext().getString(this.defaultValueResourceId);
	}

	/**
	 * @return The default shared preferences of the app.
	 */
	protected SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(getContext());
	}

	/**
	 * Stores the changes at once, so the next read sees them.
	 * @param editor The editor with the changes.
	 */
	protected void commit(final SharedPreferences.Editor editor) {
		if (!editor.commit()) {
			throw new RuntimeException("The settings entry with the key \"" + getKey() + "\" could not been written.");
		}
	}
}

package com.gn.android.common.model.settings.preferences.types;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gn.android.common.model.settings.PreferenceWriteException;
import com.gn.common.exception.ArgumentNullException;

/**
 * One value in the default shared preferences of the app, stored under a key. An absent value reads
 * as the default of the setting; a value set in the cache is read instead of the stored one.
 * @param <T> The type of the value.
 */
public abstract class Setting<T> {
	/** The context whose default shared preferences hold the value. */
	public final Context context;

	/** The key of the value. */
	public final String key;

	/** True if {@link #setValue(Object)} may store the value. */
	public final boolean writable;

	private final T defaultValue;

	private T cachedValue;

	/**
	 * @param context The context whose default shared preferences hold the value.
	 * @param key The key of the value.
	 * @param defaultValue The value read when none is stored, may be null.
	 */
	protected Setting(final Context context, final String key, final T defaultValue) {
		if(context == null) {
			throw new ArgumentNullException();
		}
		if(key == null) {
			throw new ArgumentNullException();
		}

		this.context = context;
		this.key = key;
		this.writable = true;
		this.defaultValue = defaultValue;
	}

	/**
	 * @return The cached value if one is set, else the stored value, else the default.
	 */
	public T getValue() {
		if(this.cachedValue != null) {
			return this.cachedValue;
		}

		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
		if(!preferences.contains(this.key)) {
			return this.defaultValue;
		}
		return this.read(preferences);
	}

	/**
	 * Stores the value at once and caches it; null removes the stored value.
	 * @param value The value.
	 */
	public void setValue(final T value) {
		if(!this.writable) {
			throw new PreferenceWriteException("The value with the key \"" + this.key + "\" could not been written, because the setting is not writable.");
		}

		final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
		if(value == null) {
			editor.remove(this.key);
		} else {
			this.write(editor, value);
		}
		if(!editor.commit()) {
			throw new PreferenceWriteException("The value \"" + value + "\" with the key \"" + this.key + "\" could not been written.");
		}

		this.cachedValue = value;
	}

	/**
	 * Caches the value without storing it.
	 * @param value The value, null clears the cache.
	 */
	public void setCachedValue(final T value) {
		this.cachedValue = value;
	}

	/**
	 * @param preferences The preferences that hold the value under the key.
	 * @return The stored value.
	 */
	protected abstract T read(SharedPreferences preferences);

	/**
	 * @param editor The editor that the value is put into under the key.
	 * @param value The value, not null.
	 */
	protected abstract void write(SharedPreferences.Editor editor, T value);
}

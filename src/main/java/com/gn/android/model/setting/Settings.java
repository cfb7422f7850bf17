package com.gn.android.model.setting;

import android.content.Context;

import com.gn.common.exception.ArgumentNullException;

/**
 * The base of the classes that read and write the app's persisted settings.
 */
public abstract class Settings {

	private final Context context;

	/**
	 * @param context The context whose settings are read and written.
	 */
	public Settings(final Context context) {
		super();

		if (context == null) {
			throw new ArgumentNullException();
		}

		this.context = context;
	}

	/**
	 * @return The context whose settings are read and written.
	 */
	public Context getContext() {
		return this.context;
	}
}

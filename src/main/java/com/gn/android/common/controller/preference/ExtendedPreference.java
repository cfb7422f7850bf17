/*
 * Base preference for the package's subclasses. Each constructor makes the preference its own
 * click listener and registers it for changes on its context's default shared preferences. Both
 * callbacks do nothing here, so subclasses override onPreferenceClick to act on a click.
 */
package com.gn.android.common.controller.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.util.AttributeSet;

public class ExtendedPreference extends Preference implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
	public ExtendedPreference(final Context context) {
		super(context);
		init();
	}

	public ExtendedPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ExtendedPreference(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mOnClickListener = this;
		PreferenceManager.getDefaultSharedPreferences(mContext).registerOnSharedPreferenceChangeListener(this);
	}


	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// False reports the click as not handled; the overriding subclasses call this first and
		// then return true.
		return false;
	}
}

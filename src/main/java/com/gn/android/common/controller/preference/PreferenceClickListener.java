package com.gn.android.common.controller.preference;

import android.support.v7.preference.Preference;

/**
 * Is told when a preference of a preference list has been clicked.
 */
public interface PreferenceClickListener {
	/**
	 * Called when a preference has been clicked.
	 * @param preference The clicked preference.
	 */
	void onPreferenceClick(Preference preference);
}

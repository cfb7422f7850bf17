/*
 * A preference row that, when clicked, starts the activity class given through setActivityClass
 * with an explicit intent on the preference's own context. Title and summary start as placeholders
 * for the caller to replace.
 */
package com.gn.android.common.controller.preference;

import android.content.Context;
import android.content.Intent;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

public class OpenActivityPreference extends ExtendedPreference {
	private Class activityClass = null;

	public OpenActivityPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setTitle("No Title");
		setSummary("No Summary");
	}

	public void setActivityClass(final Class activityClass) {
		this.activityClass = activityClass;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		super.onPreferenceClick(preference);

		// setActivityClass must be called before the first click, or the click throws instead of
		// opening anything.
		if (activityClass == null) {
			throw new RuntimeException("The intent could not been created, because the activity class is null.");
		}

		final Intent intent = new Intent(mContext, activityClass);
		mContext.startActivity(intent);

		return true;
	}
}

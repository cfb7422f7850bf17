/*
 * A checkbox preference for whether usage statistics may be sent. Each constructor runs init,
 * which takes the key, title and summary from string resources and reads the default checked state
 * from a string resource. The checked state is saved in shared preferences under that key, so the
 * key resource identifies the stored setting.
 */
package com.gn.android.common.controller.preference;

import android.content.Context;
import android.support.v7.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.gn.android.common.StringResources;

public class SendAnonymousStatisticsPreference extends CheckBoxPreference {
	public SendAnonymousStatisticsPreference(final Context context) {
		super(context);
		init();
	}

	public SendAnonymousStatisticsPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SendAnonymousStatisticsPreference(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setKey((String)mContext.getText(StringResources.preference_is_usage_statistics_enabled_key));
		setTitle(mContext.getText(StringResources.preferences_is_usage_statistics_enabled_title));
		setSummary(mContext.getText(StringResources.preferences_is_usage_statistics_enabled_summary));
		// The default is the resource text read as a boolean, as the checkbox expects, assigned to
		// the field directly.
		mDefaultValue = Boolean.valueOf(mContext.getString(StringResources.preference_is_usage_statistics_enabled_default_value));
	}
}

/*
 * A preference row that shows the app's version and cannot be edited. Each constructor runs init
 * once the superclass is built. init sets a fixed key and title from string resources, loads an
 * AppVersionInfo and uses its version name as the summary.
 */
package com.gn.android.common.controller.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.gn.android.common.StringResources;
import com.gn.android.common.model.version.AppVersionInfo;

public class AppVersionPreference extends ExtendedPreference {
	public AppVersionPreference(final Context context) {
		super(context);
		init();
	}

	public AppVersionPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AppVersionPreference(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		final Context context = mContext;
		setKey((String)context.getText(StringResources.preference_version_key));
		setTitle(context.getText(StringResources.preferences_version_title));
		final AppVersionInfo appVersionInfo = new AppVersionInfo(context);
		appVersionInfo.load();
		setSummary(appVersionInfo.getVersionName());
	}
}

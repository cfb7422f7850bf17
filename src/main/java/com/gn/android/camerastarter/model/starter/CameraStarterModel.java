package com.gn.android.camerastarter.model.starter;

import android.app.Activity;

import app.res.camerastarter.generated.values.StringResources;
import com.gn.android.common.model.settings.SettingsStore;
import com.gn.android.common.model.settings.preferences.types.BooleanSetting;
import com.gn.common.exception.ArgumentNullException;

/**
 * The model of the camera starter screen: its settings.
 */
public class CameraStarterModel {
	/** The settings store of the app, which holds the ads setting. */
	public final SettingsStore settings;

	private final Activity activity;

	/**
	 * @param activity The camera starter screen.
	 */
	public CameraStarterModel(final Activity activity) {
		if(activity == null) {
			throw new ArgumentNullException();
		}

		this.activity = activity;
		this.settings = new SettingsStore(activity);
	}

	/**
	 * @return Whether simple mode is on: no tabs and no ads, and the screen closes once a camera is
	 *         started. Off by default.
	 */
	public BooleanSetting getSimpleModeSetting() {
		return new BooleanSetting(this.activity, this.activity.getString(StringResources.preferences_is_simple_mode_enabled_key),
				Boolean.valueOf(this.activity.getString(StringResources.preferences_is_simple_mode_enabled_default_value)));
	}
}

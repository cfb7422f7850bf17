package com.gn.android.common.model.settings;

import android.content.Context;

import com.gn.android.ads.preferences.AdsEnabledPreference;
import com.gn.android.common.R;
import com.gn.android.common.StringResources;
import com.gn.android.common.model.settings.preferences.types.BooleanSetting;
import com.gn.android.common.model.settings.preferences.types.ClassNameSetting;
import com.gn.android.common.model.settings.preferences.types.DateSetting;
import com.gn.android.common.model.settings.preferences.types.IntegerSetting;
import com.gn.android.common.model.settings.preferences.types.Setting;
import com.gn.android.common.model.settings.preferences.types.StringSetting;
import com.gn.android.model.app.App;
import com.gn.android.model.setting.AssetSettings;
import com.gn.android.model.setting.entry.ChangelogSettingsEntry;
import com.gn.android.model.setting.entry.LicenseAcceptedSettingsEntry;
import com.gn.common.exception.ArgumentNullException;

/**
 * The settings of the screens in com.gn.android.common, in the default shared preferences. The settings
 * that mean the same as one of the app's settings entries use that entry's key and default, so both
 * start flows read one state.
 */
public class SettingsStore {
	private final Context context;

	/**
	 * @param context The context whose default shared preferences hold the settings.
	 */
	public SettingsStore(final Context context) {
		if(context == null) {
			throw new ArgumentNullException();
		}

		this.context = context;
	}

	/**
	 * @return The number of app starts so far (the app's start count).
	 */
	public IntegerSetting getAppStartCountSetting() {
		return new IntegerSetting(this.context, this.context.getString(R.string.preferences_appStartCount_key),
				Integer.valueOf(this.context.getString(R.string.preferences_appStartCount_defaultValue)));
	}

	/**
	 * @return Whether the license is accepted for this version code (the app's entry).
	 */
	public BooleanSetting getLicenseAcceptedSetting() {
		final String key = new LicenseAcceptedSettingsEntry(this.context, this.readVersionCode()).getKey();
		return new BooleanSetting(this.context, key, this.readBoolean(R.string.preferences_licenseAccepted_defaultValue));
	}

	/**
	 * @return Whether the changelog is still to be shown for this version code (the app's entry).
	 */
	public BooleanSetting getShowChangelogSetting() {
		final String key = new ChangelogSettingsEntry(this.context, this.readVersionCode()).getKey();
		return new BooleanSetting(this.context, key, this.readBoolean(R.string.preferences_changelogVisible_defaultValue));
	}

	/**
	 * @return Whether the user allows anonymous usage statistics.
	 */
	public BooleanSetting getUserDataCollectionSetting() {
		return new BooleanSetting(this.context, this.context.getString(StringResources.preference_is_usage_statistics_enabled_key),
				this.readBoolean(StringResources.preference_is_usage_statistics_enabled_default_value));
	}

	/**
	 * @param keyResourceId The id of the string resource that holds the key of the setting.
	 * @return The setting: the first app start date ({@link DateSetting}), the start activity
	 *         ({@link StringSetting}, by default the app's main screen), whether the end activity
	 *         shows ({@link BooleanSetting}), the end activity ({@link ClassNameSetting}) or whether
	 *         ads show ({@link AdsEnabledPreference}).
	 */
	public Setting<?> getSetting(final int keyResourceId) {
		final String key = this.context.getString(keyResourceId);

		if(keyResourceId == StringResources.preference_first_app_start_date_key) {
			// The app's default is an empty text: no date.
			return new DateSetting(this.context, key, null);
		} else if(keyResourceId == StringResources.preference_start_activity_key) {
			return new StringSetting(this.context, key, new AssetSettings(this.context).readAppEntryActivity());
		} else if(keyResourceId == StringResources.preference_show_end_activity_key) {
			return new BooleanSetting(this.context, key, this.readBoolean(StringResources.preference_show_end_activity_default_value));
		} else if(keyResourceId == StringResources.preference_end_activity_key) {
			return new ClassNameSetting(this.context, key, this.context.getString(StringResources.preference_end_activity_default_value));
		} else if(keyResourceId == com.gn.ads.res.values.StringResources.preferences_is_ads_enabled_key) {
			return new AdsEnabledPreference(this.context);
		}

		throw new IllegalArgumentException("No setting has the key \"" + key + "\".");
	}

	private boolean readBoolean(final int resourceId) {
		return Boolean.parseBoolean(this.context.getString(resourceId));
	}

	private int readVersionCode() {
		final App app = new App(this.context);
		app.loadInfos();
		return app.getVersionCode();
	}
}

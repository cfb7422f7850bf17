/*
 * Builds the preference list of the information screen in code: onCreatePreferences reads a screen
 * name from the fragment arguments and picks one of three item sets, and addPreference makes each
 * item a plain Preference with a key string and a title. Clicks go through onPreferenceTreeClick
 * to the hosting activity when it implements PreferenceClickListener. The root list's websites and
 * references items carry the same key strings that select the two sub-lists.
 */
package com.gn.android.marketing.controller.information;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;

import com.gn.android.common.controller.preference.PreferenceClickListener;
import com.gn.android.marketing.res.StringIds;

/**
 * The preference list of the information screen. Without a screen name argument it shows the root
 * list; the developer websites key or the references key as screen name shows that sub-list. A
 * click goes to the activity when it is a {@link PreferenceClickListener}.
 */
public class InformationPreferenceFragment extends PreferenceFragmentCompat {

	@Override
	public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
		final Context context = getPreferenceManager().getContext();
		final PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);

		final Bundle arguments = getArguments();
		// Missing arguments or a missing screen name give null, which matches neither key below
		// and so selects the root list; equals is called on the resource string, so a null name
		// never throws.
		final String screenName = arguments == null ? null : arguments.getString(getString(StringIds.fragment_marketing_information_arguments_screen_name_key));

		// The match is on resolved key strings, and the root list's websites item is given this
		// same key.
		if (getString(StringIds.preference_developer_websites_key).equals(screenName)) {
			this.addPreference(screen, StringIds.preference_developer_websites_homepage_key, StringIds.preference_developer_websites_homepage_title);
			this.addPreference(screen, StringIds.preference_developer_websites_facebook_key, StringIds.preference_developer_websites_facebook_title);
			this.addPreference(screen, StringIds.preference_developer_websites_twitter_key, StringIds.preference_developer_websites_twitter_title);
			this.addPreference(screen, StringIds.preference_developer_websites_google_plus_key, StringIds.preference_developer_websites_google_plus_title);
			this.addPreference(screen, StringIds.preference_developer_websites_pinterest_key, StringIds.preference_developer_websites_pinterest_title);
		} else if (getString(StringIds.preference_references_key).equals(screenName)) {
			this.addPreference(screen, StringIds.preference_references_library_key, StringIds.preference_references_library_title);
			this.addPreference(screen, StringIds.preference_references_image_key, StringIds.preference_references_image_title);
			this.addPreference(screen, StringIds.preference_references_font_key, StringIds.preference_references_font_title);
		} else {
			// Only the developer apps item gets a summary; addPreference returns the preference so
			// the summary can be set on it here.
			this.addPreference(screen, StringIds.preference_developer_apps_key, StringIds.preference_developer_apps_title).setSummary(StringIds.preference_developer_apps_summary);
			this.addPreference(screen, StringIds.preference_developer_websites_key, StringIds.fragment_marketing_information_developer_websites_title);
			this.addPreference(screen, StringIds.preference_developer_information_key, StringIds.preference_developer_information_title);
			this.addPreference(screen, StringIds.preference_changelog_key, StringIds.preference_changelog_title);
			this.addPreference(screen, StringIds.preference_license_key, StringIds.preference_license_title);
			this.addPreference(screen, StringIds.preference_references_key, StringIds.fragment_marketing_information_references);
		}

		// Replaces any screen the fragment had with the one built above.
		setPreferenceScreen(screen);
	}

	/**
	 * Adds a preference with a key and a title to the screen.
	 * @return The added preference.
	 */
	private Preference addPreference(final PreferenceScreen screen, final int keyId, final int titleId) {
		// The preference is made with the screen's context, which is the preference manager's
		// context from onCreatePreferences.
		final Preference preference = new Preference(screen.getContext());
		// The key is stored as the resolved string, so a click handler sees text, not a resource
		// id.
		preference.setKey(getString(keyId));
		preference.setTitle(titleId);
		screen.addPreference(preference);
		return preference;
	}

	/**
	 * When the activity takes the click, returning true ends its handling here; otherwise the
	 * library's default handling runs. Before attaching or after detaching, getActivity() is null
	 * and instanceof is false.
	 */
	@Override
	public boolean onPreferenceTreeClick(final Preference preference) {
		if (getActivity() instanceof PreferenceClickListener) {
			((PreferenceClickListener) getActivity()).onPreferenceClick(preference);
			return true;
		}
		return super.onPreferenceTreeClick(preference);
	}
}

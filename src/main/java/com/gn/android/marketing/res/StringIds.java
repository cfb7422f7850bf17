/*
 * Gathers in one place the string resource ids that the marketing classes read, so code such as
 * the information fragment refers to StringIds names rather than to the library's resource names.
 * The class holds only constants and cannot be instantiated. The ids fall into website urls, the
 * information fragment's title, argument key and headings, and the keys and titles of the
 * preference items.
 */
package com.gn.android.marketing.res;

import com.gn.android.common.R;

/**
 * The ids of the string resources that the marketing classes read.
 */
public final class StringIds {
	/**
	 * Private so the class is never instantiated; it only holds constants.
	 */
	private StringIds() {
	}

	public static final int common_app_developers_homepage = R.string.developers_homepage;
	public static final int developer_websites_facebook_url = R.string.social_media_url_facebook;
	public static final int developer_websites_twitter_url = R.string.social_media_url_twitter;
	public static final int developer_websites_google_plus_url = R.string.social_media_url_google_plus;
	public static final int developer_websites_pinterest_url = R.string.social_media_url_pinterest;

	public static final int fragment_marketing_information_title = R.string.menu_common_information;
	/**
	 * The information fragment reads its screen name from the arguments under the string of this
	 * id, so whoever builds those arguments has to use the same id.
	 */
	public static final int fragment_marketing_information_arguments_screen_name_key = 0x7f05006e;
	public static final int fragment_marketing_information_arguments_screen_name_value = 0x7f05006f;
	public static final int fragment_marketing_information_developer_websites_title = 0x7f050071;
	public static final int fragment_marketing_information_references = 0x7f050075;

	/**
	 * The information fragment turns each key id into a string and compares those strings, so two
	 * keys that resolve to the same text would select the same item or branch.
	 */
	public static final int preference_developer_apps_key = R.string.information_entry_developers_apps_key;
	public static final int preference_developer_apps_title = R.string.information_entry_developers_apps_title;
	public static final int preference_developer_apps_summary = R.string.information_entry_developers_apps_summary;
	/**
	 * Both the root websites item and the check that selects the websites sub-list use this key.
	 */
	public static final int preference_developer_websites_key = 0x7f050070;
	public static final int preference_developer_information_key = R.string.information_entry_developer_information_key;
	public static final int preference_developer_information_title = 0x7f050072;
	public static final int preference_changelog_key = R.string.information_entry_change_log_key;
	public static final int preference_changelog_title = 0x7f050073;
	public static final int preference_license_key = R.string.information_entry_license_key;
	public static final int preference_license_title = 0x7f050074;
	/**
	 * Both the root references item and the check that selects the references sub-list use this
	 * key.
	 */
	public static final int preference_references_key = R.string.information_entry_references_key;
	public static final int preference_references_library_key = R.string.information_entry_library_references_key;
	public static final int preference_references_library_title = 0x7f050076;
	public static final int preference_references_image_key = R.string.information_entry_image_references_key;
	public static final int preference_references_image_title = 0x7f050077;
	public static final int preference_references_font_key = R.string.information_entry_font_references_key;
	public static final int preference_references_font_title = 0x7f050078;
	/**
	 * Keys and titles of the five items in the websites sub-list, in the order the information
	 * fragment adds them.
	 */
	public static final int preference_developer_websites_homepage_key = R.string.information_entry_websites_homepage;
	public static final int preference_developer_websites_homepage_title = 0x7f050079;
	public static final int preference_developer_websites_facebook_key = R.string.information_entry_websites_facebook;
	public static final int preference_developer_websites_facebook_title = 0x7f05007a;
	public static final int preference_developer_websites_twitter_key = R.string.information_entry_websites_twitter;
	public static final int preference_developer_websites_twitter_title = 0x7f05007b;
	public static final int preference_developer_websites_google_plus_key = R.string.information_entry_websites_google_plus;
	public static final int preference_developer_websites_google_plus_title = 0x7f05007c;
	public static final int preference_developer_websites_pinterest_key = R.string.information_entry_websites_pinterest;
	public static final int preference_developer_websites_pinterest_title = 0x7f05007d;
}

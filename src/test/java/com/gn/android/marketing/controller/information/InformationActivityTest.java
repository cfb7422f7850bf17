/*
 * Walks through InformationActivity, a root preference list whose entries replace the shown
 * fragment with sublists, a developer-apps view or asset web pages. Back returns to the previous
 * fragment, and back on the root finishes the activity. shown() reads the fragment in the
 * container, and click() and back() drain the main looper so fragment transactions complete before
 * reading. list() and page() reduce the shown screen to a string of the title plus keys, or the
 * title, loaded URL and container padding. The ad banner depends on the isProVersion metadata
 * flag.
 */
package com.gn.android.marketing.controller.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gn.android.common.IdResources;
import com.gn.android.common.controller.webview.AssetFileWebViewFragment;
import com.gn.android.controller.ad.wrapper.WrapperAdView;
import com.gn.android.controller.app.DeveloperAppsView;
import com.gn.android.marketing.controller.app.DeveloperAppsFragment;
import com.gn.android.marketing.res.StringIds;
import com.gn.android.marketing.res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The marketing information screen. */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

	private static Fragment shown(final InformationActivity activity) {
		// Only one fragment occupies this container at a time, so the lookup returns the current
		// screen.
		return activity.getSupportFragmentManager().findFragmentById(ViewIds.activity_information_fragment);
	}

	/**
	 * The preference key is a string resource, so it is resolved through the activity before the
	 * lookup.
	 */
	private static void click(final InformationActivity activity, final int keyId) {
		((PreferenceFragmentCompat) shown(activity)).findPreference(activity.getString(keyId)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void back(final InformationActivity activity) {
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** @return The title and the keys of the shown list. */
	private static String list(final InformationActivity activity) {
		final PreferenceScreen screen = ((PreferenceFragmentCompat) shown(activity)).getPreferenceScreen();
		final StringBuilder keys = new StringBuilder(activity.getTitle());
		for (int index = 0; index < screen.getPreferenceCount(); index++) {
			keys.append(' ').append(screen.getPreference(index).getKey());
		}
		return keys.toString();
	}

	/** @return The title, the loaded page and the padding of the shown screen. */
	private static String page(final InformationActivity activity) {
		final View container = activity.findViewById(ViewIds.activity_information_fragment_container);
		// The padding is written as left,top,right,bottom. Asset pages expect 11,5,11,0 and list
		// or app screens expect 0,0,0,0.
		final String padding = container.getPaddingLeft() + "," + container.getPaddingTop() + "," + container.getPaddingRight() + "," + container.getPaddingBottom();
		// Only asset web view fragments have a WebView, so other screens report just title and
		// padding.
		if (!(shown(activity) instanceof AssetFileWebViewFragment)) {
			return activity.getTitle() + " " + padding;
		}
		final WebView webView = (WebView) shown(activity).getView().findViewById(IdResources.fragment_asset_file_webview);
		return activity.getTitle() + " " + shadowOf(webView).getLastLoadedUrl() + " " + padding;
	}

	@Test
	public void opensOnRootListAndBackFinishesOnIt() {
		final InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
		assertEquals("Information informationEntryDevelopersApps informationEntryDeveloperWebsites informationEntryDeveloperInformation "
				+ "informationEntryChangeLog informationEntryLicense informationEntryReferences", list(activity));
		final ViewGroup adBannerContainer = (ViewGroup) activity.findViewById(ViewIds.activity_information_ad_banner_container);
		// In the free version, the banner container's first child is the ad view.
		assertTrue(adBannerContainer.getChildAt(0) instanceof WrapperAdView);

		click(activity, StringIds.preference_developer_apps_key);
		assertTrue(shown(activity) instanceof DeveloperAppsFragment);
		assertTrue(shown(activity).getView() instanceof DeveloperAppsView);
		// The developer-apps screen is not an asset page, so its container has no padding.
		assertEquals("Developers Apps 0,0,0,0", page(activity));

		back(activity);
		// The first back returns to the root list without finishing the activity.
		assertEquals("Information 0,0,0,0", page(activity));
		assertFalse(activity.isFinishing());
		back(activity);
		// On the root list, back finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void subListsOpenTheirTargets() {
		final InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
		click(activity, StringIds.preference_developer_websites_key);
		assertEquals("Developer Websites informationEntryWebsitesHomepage informationEntryWebsitesFacebook informationEntryWebsitesTwitter "
				+ "informationEntryWebsitesGooglePlus informationEntryWebsitesPinterest", list(activity));
		final StringBuilder urls = new StringBuilder();
		// Each website entry starts a view intent with its own URL. The loop collects them in
		// entry order, one per line.
		for (final int key : new int[] { StringIds.preference_developer_websites_homepage_key, StringIds.preference_developer_websites_facebook_key,
				StringIds.preference_developer_websites_twitter_key, StringIds.preference_developer_websites_google_plus_key,
				StringIds.preference_developer_websites_pinterest_key }) {
			click(activity, key);
			final Intent intent = shadowOf(activity).getNextStartedActivity();
			urls.append(intent.getAction()).append(' ').append(intent.getDataString()).append('\n');
		}
		assertEquals("android.intent.action.VIEW https://www.example.com\nandroid.intent.action.VIEW https://www.facebook.com/\n"
				+ "android.intent.action.VIEW https://twitter.com/\nandroid.intent.action.VIEW https://plus.google.com/\n"
				+ "android.intent.action.VIEW https://www.pinterest.com/\n", urls.toString());

		// Back leaves the websites sublist for the root, where the references entry is found.
		back(activity);
		click(activity, StringIds.preference_references_key);
		assertEquals("References informationEntryLibraryReferences informationEntryImageReferences informationEntryFontReferences", list(activity));
		click(activity, StringIds.preference_references_font_key);
		assertEquals("Font References file:///android_asset/webpages/references/font-references.html 11,5,11,0", page(activity));
		back(activity);
		// Back from an asset page restores zero padding, so the padding is applied per page rather
		// than kept on the container.
		assertEquals("References 0,0,0,0", page(activity));
	}

	@Test
	public void assetPagesArePaddedAndKeepTitleAndPaddingOnRecreation() {
		final ActivityController<InformationActivity> controller = Robolectric.buildActivity(InformationActivity.class).setup();
		final StringBuilder pages = new StringBuilder();
		// Each root asset page is opened and then closed with back, so every click starts from the
		// root list.
		for (final int key : new int[] { StringIds.preference_developer_information_key, StringIds.preference_changelog_key, StringIds.preference_license_key }) {
			click(controller.get(), key);
			pages.append(page(controller.get())).append('\n');
			back(controller.get());
		}
		click(controller.get(), StringIds.preference_references_key);
		click(controller.get(), StringIds.preference_references_library_key);
		pages.append(page(controller.get())).append('\n');
		// Back from the library page returns to the references sublist, where the image entry is
		// clicked next.
		back(controller.get());
		click(controller.get(), StringIds.preference_references_image_key);
		pages.append(page(controller.get())).append('\n');
		assertEquals("Developer Information file:///android_asset/webpages/legal-texts/developer-information.html 11,5,11,0\n"
				+ "Changelog file:///android_asset/webpages/changelog.html 11,5,11,0\n"
				+ "License file:///android_asset/webpages/legal-texts/license.html 11,5,11,0\n"
				+ "Library References file:///android_asset/webpages/references/library-references.html 11,5,11,0\n"
				+ "Image References file:///android_asset/webpages/references/image-references.html 11,5,11,0\n", pages.toString());

		// Recreating the activity must restore the shown page, its title and its padding, and keep
		// the back stack. The following back therefore lands on References.
		controller.recreate();
		assertEquals("Image References file:///android_asset/webpages/references/image-references.html 11,5,11,0", page(controller.get()));
		back(controller.get());
		assertEquals("References 0,0,0,0", page(controller.get()));
	}

	@Test
	public void proVersionShowsNoAds() {
		final Context context = RuntimeEnvironment.getApplication();
		// The flag is set before the activity is built, because the banner is decided during
		// setup.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData
				.putBoolean("isProVersion", true);
		final InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
		assertEquals(0, ((ViewGroup) activity.findViewById(ViewIds.activity_information_ad_banner_container)).getChildCount());
	}
}

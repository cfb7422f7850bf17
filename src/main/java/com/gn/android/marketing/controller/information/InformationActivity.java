/*
 * Hosts a stack of information screens in one container: a preference list at the root, then
 * fragments, bundled asset web pages or external links, chosen by preference clicks. Every in-app
 * screen goes through showFragment, which pushes a back-stack entry named by the screen name and
 * carrying its title. onBackStackChanged then reads the top entry to set the activity title, and
 * gives the container extra padding for web pages. onCreateActivity must run first, because it
 * sets the container, the argument key and the back-stack listener that later calls rely on. A
 * back press from the root closes the activity instead of leaving an empty container.
 */
package com.gn.android.marketing.controller.information;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentManager.OnBackStackChangedListener;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.preference.Preference;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gn.android.ads.AdsActivity;
import com.gn.android.ads.AdsController;
import com.gn.android.ads.AdsManager;
import com.gn.android.common.controller.BaseFragment;
import com.gn.android.common.controller.preference.PreferenceClickListener;
import com.gn.android.common.controller.webview.AssetFileWebViewFragment;
import com.gn.android.model.screen.DensityIndependentPixelConverter;
import com.gn.android.marketing.controller.ads.MarketingAds;
import com.gn.android.marketing.controller.ads.When;
import com.gn.android.marketing.controller.app.DeveloperAppsFragment;
import com.gn.android.marketing.res.LayoutIds;
import com.gn.android.marketing.res.StringIds;
import com.gn.android.marketing.res.ViewIds;
import com.gn.common.exception.NullValueException;

/**
 * Shows the information screens of the app and the pages opened from their preferences.
 */
public class InformationActivity extends AdsActivity
        implements OnBackStackChangedListener, PreferenceClickListener {

    /**
     * Container whose padding updatePadding switches; set once in onCreateActivity.
     */
    private FrameLayout fragmentContainer; // Never null.

    /**
     * Bundle key, read from resources, under which showTextFragment passes the screen name to
     * InformationPreferenceFragment.
     */
    private String screenNameKey; // Never null.


    /**
     * Hands the URI to whichever app handles ACTION_VIEW; if none is installed, startActivity
     * throws ActivityNotFoundException, which is not caught here.
     */
    private void openUri(Uri uri) {

        if (uri == null) {
            throw new NullValueException();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);

    }

    /**
     * Wraps a bundled asset page in an AssetFileWebViewFragment and pushes it like any other
     * screen; that fragment type is what later makes updatePadding apply web padding.
     */
    private void showAssetWebPage(Uri webPageUri, String title, String screenName) {

        if (webPageUri == null) {
            throw new NullValueException();
        }
        if (title == null) {
            throw new NullValueException();
        }
        if (screenName == null) {
            throw new NullValueException();
        }

        AssetFileWebViewFragment fragment = new AssetFileWebViewFragment();
        fragment.setUriAndTitle(webPageUri, title);

        showFragment(fragment, title, screenName);

    }

    /**
     * Replaces the fragment in the container; screenName serves as both the back-stack entry name
     * and the fragment tag, and title is the breadcrumb that updateTitle later shows.
     */
    private void showFragment(Fragment fragment, String title, String screenName) {

        if (title == null) {
            throw new NullValueException();
        }
        if (screenName == null) {
            throw new NullValueException();
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(screenName);
        fragmentTransaction.setBreadCrumbTitle(title);
        fragmentTransaction.replace(ViewIds.activity_information_fragment,fragment,screenName);
        // commit is asynchronous, so title and padding are not updated here but once the fragment
        // manager reports the change to onBackStackChanged.
        fragmentTransaction.commit();

    }

    /**
     * Pushes an InformationPreferenceFragment whose arguments carry screenName under
     * screenNameKey; the root screen created in onCreateActivity is built without arguments.
     */
    private void showTextFragment(String title, String screenName) {

        if (title == null) {
            throw new NullValueException();
        }
        if (screenName == null) {
            throw new NullValueException();
        }

        Bundle preferenceArguments = new Bundle();
        preferenceArguments.putString(screenNameKey,screenName);

        InformationPreferenceFragment preferenceFragment = new InformationPreferenceFragment();
        preferenceFragment.setArguments(preferenceArguments);

        showFragment(preferenceFragment,title, screenName);

    }

    /**
     * Sets the activity title to the breadcrumb of the top back-stack entry. With the root and the
     * license page pushed, the count is 2 and entry 1 gives the license title. With an empty stack
     * the title stays as it is.
     */
    private void updateTitle() {

        FragmentManager fragmentManager = getSupportFragmentManager();

        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            setTitle(fragmentManager.getBackStackEntryAt(backStackEntryCount-1).getBreadCrumbTitle());
        }

    }

    /*
     * Web pages get a small padding, all other fragments none.
     */
    private void updatePadding() {

        // Gets the fragment currently in the container, or null, which falls into the no-padding
        // branch.
        Fragment displayedFragment = getSupportFragmentManager().findFragmentById(ViewIds.activity_information_fragment);

        int padding;
        if (displayedFragment instanceof AssetFileWebViewFragment) {
            DensityIndependentPixelConverter pixelConverter = new DensityIndependentPixelConverter(getApplicationContext());
            // This gives 11 dp left and right, 5 dp top and 0 bottom; the int casts drop any
            // fractional pixel.
            padding = (int) pixelConverter.dpToPixel(11.0f);
            fragmentContainer.setPadding(padding,(int) pixelConverter.dpToPixel(5.0f),padding,0);
        } else {
            padding = 0;
            fragmentContainer.setPadding(padding,padding,padding,padding);
        }

    }


    @Override
    protected final void onCreateActivity(Bundle savedInstanceState) {

        super.onCreateActivity(savedInstanceState);

        setContentView(LayoutIds.activity_information);

        // A missing container or key fails here at once, not at the first padding change or
        // argument use.
        FrameLayout container = (FrameLayout) findViewById(ViewIds.activity_information_fragment_container);
        if (container == null) {
            throw new NullValueException();
        }
        fragmentContainer = container;

        String key = (String) getText(StringIds.fragment_marketing_information_arguments_screen_name_key);
        if (key == null) {
            throw new NullValueException();
        }
        screenNameKey = key;

        // Paired with removeOnBackStackChangedListener(this) in onDestroyActivity.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // On first creation the root screen becomes the single back-stack entry. On re-creation
        // the fragment manager restores the saved stack, so pushing the root again would add a
        // second entry; title and padding are refreshed directly instead.
        if (savedInstanceState == null) {
            String title = (String) getText(StringIds.fragment_marketing_information_title);
            String screenName = (String) getText(StringIds.fragment_marketing_information_arguments_screen_name_value);
            showFragment(new InformationPreferenceFragment(), title, screenName);
        } else {
            updateTitle();
            updatePadding();
        }

    }


    /**
     * Matches the clicked key against resource keys in order and acts on the first match.
     * Developer apps opens a fragment. Developer websites and references open preference
     * sub-screens. Legal texts, changelog and reference lists open bundled web pages. Homepage and
     * social keys leave the app through openUri. An unmatched key does nothing. The key also
     * becomes the screen name, so each pushed screen gets its own back-stack entry name.
     */
    @Override
    public final void onPreferenceClick(Preference preference) {

        String preferenceKey = preference.getKey();

        if (preferenceKey.equals(getText(StringIds.preference_developer_apps_key))) {
            BaseFragment developerAppsFragment = new DeveloperAppsFragment();
            // The title comes from the fragment itself, which sets it in its constructor.
            showFragment(developerAppsFragment, developerAppsFragment.getTitle(), preferenceKey);
        } else if (preferenceKey.equals(getText(StringIds.preference_developer_websites_key))) {
            showTextFragment((String) getText(StringIds.fragment_marketing_information_developer_websites_title), preferenceKey);
        } else if (preferenceKey.equals(getText(StringIds.preference_developer_information_key))) {
            showAssetWebPage(Uri.parse("file:///android_asset/webpages/legal-texts/developer-information.html"),
                    (String) getText(StringIds.preference_developer_information_title), preferenceKey);
        } else if (preferenceKey.equals(getText(StringIds.preference_changelog_key))) {
            showAssetWebPage(Uri.parse("file:///android_asset/webpages/changelog.html"),
                    (String) getText(StringIds.preference_changelog_title), preferenceKey);
        } else if (preferenceKey.equals(getText(StringIds.preference_license_key))) {
            showAssetWebPage(Uri.parse("file:///android_asset/webpages/legal-texts/license.html"),
                    (String) getText(StringIds.preference_license_title), preferenceKey);
        } else if (preferenceKey.equals(getText(StringIds.preference_references_key))) {
            showTextFragment((String) getText(StringIds.fragment_marketing_information_references), preferenceKey);
        } else if (preferenceKey.equals(getText(StringIds.preference_references_library_key))) {
            showAssetWebPage(Uri.parse("file:///android_asset/webpages/references/library-references.html"),
                    (String) getText(StringIds.preference_references_library_title), preferenceKey);
        } else if (preferenceKey.equals(getText(StringIds.preference_references_image_key))) {
            showAssetWebPage(Uri.parse("file:///android_asset/webpages/references/image-references.html"),
                    (String) getText(StringIds.preference_references_image_title), preferenceKey);
        } else if (preferenceKey.equals(getText(StringIds.preference_references_font_key))) {
            showAssetWebPage(Uri.parse("file:///android_asset/webpages/references/font-references.html"),
                    (String) getText(StringIds.preference_references_font_title), preferenceKey);
        } else if (preferenceKey.equals(getText(StringIds.preference_developer_websites_homepage_key))) {
            // These open another app; nothing is pushed onto the back stack, so title and padding
            // stay unchanged.
            openUri(Uri.parse((String) getText(StringIds.common_app_developers_homepage)));
        } else if (preferenceKey.equals(getText(StringIds.preference_developer_websites_facebook_key))) {
            openUri(Uri.parse((String) getText(StringIds.developer_websites_facebook_url)));
        } else if (preferenceKey.equals(getText(StringIds.preference_developer_websites_twitter_key))) {
            openUri(Uri.parse((String) getText(StringIds.developer_websites_twitter_url)));
        } else if (preferenceKey.equals(getText(StringIds.preference_developer_websites_google_plus_key))) {
            openUri(Uri.parse((String) getText(StringIds.developer_websites_google_plus_url)));
        } else if (preferenceKey.equals(getText(StringIds.preference_developer_websites_pinterest_key))) {
            openUri(Uri.parse((String) getText(StringIds.developer_websites_pinterest_url)));
        }

    }

    /**
     * Runs after each committed push or pop, including back presses, and keeps title and padding
     * in step with the screen now on top.
     */
    @Override
    public final void onBackStackChanged() {

        updateTitle();
        updatePadding();

    }


    /**
     * Supplies the ad controller: an AdsManager combining a MarketingAds and a When, each built
     * with this activity.
     */
    @Override
    protected final AdsController createAdController() {

        When when = new When(this);
        MarketingAds ads = new MarketingAds(this);
        return new AdsManager(this, ads, when);

    }

    @Override
    protected final ViewGroup getAdBannerContainer() {

        // Returns null if the layout lacks this id; casting null succeeds.
        return (ViewGroup) findViewById(ViewIds.activity_information_ad_banner_container);

    }

    @Override
    protected final void onDestroyActivity() {

        super.onDestroyActivity();

        // Undoes the addOnBackStackChangedListener(this) call made in onCreateActivity.
        getSupportFragmentManager().removeOnBackStackChangedListener(this);

    }

    @Override
    public void onBackPressed() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // When getBackStackEntryCount() reports a single entry, the same count that updateTitle reads, the activity
        // finishes instead of calling super. This leaves the root screen from onCreateActivity as
        // the last one shown.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            finish();
        } else {
            // With more entries, the default handling pops the top one, which then triggers
            // onBackStackChanged.
            super.onBackPressed();
        }

    }

}

/*
 * Checks the developer-apps screen: it lists the developer's apps in a fixed order, and tapping a
 * row opens that app's store page. The test fakes an installed package, reads the list through its
 * adapter, then clicks one row three times. Between clicks it changes which intents resolve, to
 * cover the store app, no handler at all, and a browser.
 */
package com.gn.android.controller.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.gn.android.common.R;
import com.gn.android.controller.dialog.BrowserNotFoundDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The developer apps list and its store links. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperAppsActivityTest {

	@Test
	public void listsRankedAppsAndOpensStorePage() {
		final Application application = RuntimeEnvironment.getApplication();
		// Install a package record for the compass app so the package manager reports it as
		// present; the expected order below depends on this.
		final PackageInfo compass = new PackageInfo();
		compass.packageName = "com.gn.android.compass";
		compass.applicationInfo = new ApplicationInfo();
		compass.applicationInfo.packageName = compass.packageName;
		shadowOf(application.getPackageManager()).installPackage(compass);

		// setup() drives the activity through create, start and resume, so the list and its
		// adapter exist before they are read.
		final Activity activity = Robolectric.buildActivity(DeveloperAppsActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.developer_app_listview);
		final ListAdapter adapter = list.getAdapter();
		final StringBuilder order = new StringBuilder();
		// Each package name is followed by a space, so the expected string below ends with one.
		for (int position = 0; position < adapter.getCount(); position++) {
			order.append(((DeveloperApp) adapter.getItem(position)).getPackageName()).append(' ');
		}
		// pro version first, installed compass last, the running app left out
		assertEquals("com.gn.android.nexus7camera.pro software.gn.android.settings com.gn.android.flashlight "
				+ "com.gn.android.contactdeleter com.gn.android.compass ", order.toString());

		// The view for position 1 is the settings app. The same row is clicked for all three
		// launch cases that follow.
		final View row = adapter.getView(1, null, list);
		row.performClick();
		// Robolectric resolves every intent at this point, so the store-scheme intent is the first
		// thing started.
		assertEquals("market://details?id=software.gn.android.settings", shadowOf(activity).getNextStartedActivity().getDataString());

		// no store app: the browser, and without it the dialog
		shadowOf(application).checkActivities(true);
		// Neither the store intent nor the web URL resolves, so the activity falls back to the
		// dialog.
		row.performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BrowserNotFoundDialog);
		final String browserUrl = "https://play.google.com/store/apps/details?id=software.gn.android.settings";
		final ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Browser";
		// Register a handler for exactly this view intent and URL. Only the web fallback resolves,
		// so the next click starts it.
		shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl)), browser);
		row.performClick();
		assertEquals(browserUrl, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void menuHasNoDeveloperAppsEntry() {
		final Activity activity = Robolectric.buildActivity(DeveloperAppsActivity.class).setup().get();
		// A PopupMenu with no anchor serves only as a source of an empty Menu for
		// onCreateOptionsMenu to fill.
		final android.view.Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreateOptionsMenu(menu);
		assertNull(menu.findItem(R.id.menu_common_developer_apps));
	}

	@Test
	public void rowWithoutAppShowsNoTeaser() {
		final Activity activity = Robolectric.buildActivity(DeveloperAppsActivity.class).setup().get();
		// A list item built without a DeveloperApp has no image set on its teaser view.
		assertNull(new DeveloperAppsListViewItem(activity).getTeaserView().getDrawable());
	}
}

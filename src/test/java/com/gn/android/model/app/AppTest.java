/*
 * Exercises App against the Robolectric package manager. Its infos throw until loadInfos has run,
 * then report this package's version name, code and label; exists answers by package name, and the
 * settings-details intent targets the package URI. A second test adds resolve infos to the shadow
 * package manager to show that isDefaultApp and findApps reflect what it resolves.
 */
package com.gn.android.model.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import com.gn.android.nexus7camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An installed app, its infos and the activities that the package manager finds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void infosOnlyAfterLoadInfos() {
		final Context context = RuntimeEnvironment.getApplication();
		final App app = new App(context);
		// Reading an info before loadInfos must raise a RuntimeException; fail() throws an
		// AssertionError, which this catch does not take, so a missing exception fails the test.
		try {
			app.getVersionName();
			fail();
		} catch (final RuntimeException expected) {
			// nothing loaded yet
		}

		app.loadInfos();
		assertEquals("1.0", app.getVersionName());
		assertEquals(1, app.getVersionCode());
		assertEquals(context.getString(R.string.app_name), app.getName());
		assertTrue(app.exists());
		// A package name the package manager doesn't know gives false.
		assertFalse(new App(context, "com.example.missing").exists());

		final Intent details = app.getSettingsDetailsIntent();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		assertEquals("package:" + context.getPackageName(), details.getDataString());
	}

	@Test
	public void defaultAppAndFindAppsFollowThePackageManager() {
		final Context context = RuntimeEnvironment.getApplication();
		final App app = new App(context);
		final Uri uri = Uri.parse("http://example.org/");
		// With no resolve infos registered, the app is not the default for the URI and no app
		// handles ACTION_VIEW.
		assertFalse(app.isDefaultApp(uri));
		assertTrue(App.findApps(context, Intent.ACTION_VIEW).isEmpty());

		// The view intent for this exact URI resolves to this app, which makes it the default; the
		// bare ACTION_VIEW intent resolves to another package, which findApps then returns first.
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), resolveInfo(context.getPackageName()));
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW), resolveInfo("com.example.viewer"));
		assertTrue(app.isDefaultApp(uri));
		assertEquals("com.example.viewer", App.findApps(context, Intent.ACTION_VIEW).get(0).activityInfo.packageName);
	}

	/**
	 * Builds the minimal resolve info the shadow needs: an activity info with a package and a
	 * class name derived from that package.
	 */
	private static ResolveInfo resolveInfo(final String packageName) {
		final ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = packageName + ".Main";
		return info;
	}
}

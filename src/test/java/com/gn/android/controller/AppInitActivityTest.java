/*
 * Tests the start-up flow, which is a chain of screens started for a result. Each result handler
 * stores a setting and starts the next screen: the license screen (100), the changelog (102), the
 * main camera chooser (101), then marketing (103), after which the flow finishes. Stored settings
 * skip steps; a crash flag skips marketing; recreation must not count a start twice or relaunch a
 * screen. The last two tests drive the license and changelog screens on their own.
 */
package com.gn.android.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gn.android.controller.marketing.MarketingActivity;
import com.gn.android.model.AppRuntimeInfo;
import com.gn.android.model.setting.AppSettings;
import com.gn.android.nexus7camera.controller.CameraChooserActivityStarter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The start flow, the license screen and the changelog screen. */
@RunWith(RobolectricTestRunner.class)
public class AppInitActivityTest {

	/**
	 * The crash flag is set through a static call, so it outlives the test instance and is cleared
	 * after every test.
	 */
	@After
	public void resetCrash() {
		AppRuntimeInfo.setAppCrashed(false);
	}

	/**
	 * Takes the next screen started for a result, and asserts its class and its request code.
	 */
	private static ShadowActivity.IntentForResult next(final Activity activity, final Class<?> expected, final int requestCode) {
		final ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(expected.getName(), next.intent.getComponent().getClassName());
		assertEquals(requestCode, next.requestCode);
		return next;
	}

	@Test
	public void firstStartGoesThroughLicenseChangelogMainAndMarketing() {
		// On a first start the start counter becomes 1 and the first start date is written.
		final AppInitActivity activity = Robolectric.buildActivity(AppInitActivity.class).setup().get();
		final AppSettings settings = new AppSettings(activity);
		assertEquals(1, settings.readAppStartCount());
		assertNotNull(settings.readFirstAppStartDate());

		ShadowActivity.IntentForResult next = next(activity, LicenseAgreementActivity.class, 100);
		// The accepted result id is stored as the license flag before the changelog is shown.
		shadowOf(activity).receiveResult(next.intent, LicenseAgreementResultCode.ACCEPTED.getId(), null);
		assertTrue(settings.readLicenseAccepted());

		next = next(activity, ChangelogActivity.class, 102);
		// Returning OK from the changelog clears its visible flag, so later starts skip it.
		shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
		assertFalse(settings.readChangelogVisible());

		next = next(activity, CameraChooserActivityStarter.class, 101);
		shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);

		// Marketing comes last and is told to schedule a page; once its result arrives the flow
		// finishes.
		next = next(activity, MarketingActivity.class, 103);
		assertTrue(next.intent.getBooleanExtra("schedulePage", false));
		shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void laterStartCountsAndGoesStraightToMainActivity() {
		// The settings are written before the activity exists, so the license and changelog steps
		// are skipped. The counter goes from 1 to 2 and the stored first date is kept.
		final AppSettings settings = new AppSettings(org.robolectric.RuntimeEnvironment.getApplication());
		final java.util.Date firstDate = new java.util.Date(1000);
		settings.writeAppStartCount(1);
		settings.writeFirstAppStartDate(firstDate);
		settings.writeLicenseAccepted(true);
		settings.writeChangelogVisible(false);

		final AppInitActivity activity = Robolectric.buildActivity(AppInitActivity.class).setup().get();
		assertEquals(2, settings.readAppStartCount());
		assertEquals(firstDate, settings.readFirstAppStartDate());
		final ShadowActivity.IntentForResult next = next(activity, CameraChooserActivityStarter.class, 101);

		// after a crash the marketing screen is left out
		AppRuntimeInfo.setAppCrashed(true);
		shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
		assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void recreatedActivityNeitherCountsNorStartsTheMainActivityAgain() {
		final AppSettings settings = new AppSettings(org.robolectric.RuntimeEnvironment.getApplication());
		settings.writeLicenseAccepted(true);
		settings.writeChangelogVisible(false);
		final ActivityController<AppInitActivity> controller = Robolectric.buildActivity(AppInitActivity.class).setup();
		final ShadowActivity.IntentForResult main = next(controller.get(), CameraChooserActivityStarter.class, 101);

		// After recreation the counter is still 1 and no second main screen is started. The result
		// still reaches the new instance and moves on to marketing.
		controller.recreate();
		assertEquals(1, settings.readAppStartCount());
		assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
		shadowOf(controller.get()).receiveResult(main.intent, Activity.RESULT_OK, null);
		next(controller.get(), MarketingActivity.class, 103);
	}

	@Test
	public void declinedLicenseFinishesAndUnknownRequestCodeThrows() {
		final AppInitActivity activity = Robolectric.buildActivity(AppInitActivity.class).setup().get();
		final ShadowActivity.IntentForResult next = next(activity, LicenseAgreementActivity.class, 100);
		// A declined license finishes the flow and leaves the license flag false.
		shadowOf(activity).receiveResult(next.intent, LicenseAgreementResultCode.DECLINED.getId(), null);
		assertTrue(activity.isFinishing());
		assertFalse(new AppSettings(activity).readLicenseAccepted());

		try {
			activity.onActivityResult(999, Activity.RESULT_OK, new Intent());
			// An AssertionError is thrown because it is not a RuntimeException, so the catch below
			// cannot swallow it.
			throw new AssertionError("an unknown request code must throw");
		} catch (final RuntimeException expected) {
			// Request code 999 matches no step; the thrown message must name "requestCode".
			assertTrue(expected.getMessage().contains("requestCode"));
		}
	}

	@Test
	public void licenseScreenShowsLicenseAndReturnsChoice() {
		// The license screen loads the bundled license page and returns the chosen button as its
		// result code.
		LicenseAgreementActivity license = Robolectric.buildActivity(LicenseAgreementActivity.class).setup().get();
		assertEquals("file:///android_asset/webpages/legal-texts/license.html",
				shadowOf((android.webkit.WebView) license.findViewById(com.gn.android.common.R.id.license_agreement_webview_license)).getLastLoadedUrl());
		license.findViewById(com.gn.android.common.R.id.license_agreement_button_accept_license).performClick();
		assertEquals(LicenseAgreementResultCode.ACCEPTED.getId(), shadowOf(license).getResultCode());
		assertTrue(license.isFinishing());

		license = Robolectric.buildActivity(LicenseAgreementActivity.class).setup().get();
		license.findViewById(com.gn.android.common.R.id.license_agreement_button_decline_license).performClick();
		assertEquals(LicenseAgreementResultCode.DECLINED.getId(), shadowOf(license).getResultCode());
		assertTrue(license.isFinishing());
	}

	@Test
	public void changelogScreenShowsChangelogAndOkReturnsOk() {
		// The changelog screen loads the bundled changelog page, and its OK button returns
		// RESULT_OK and closes the screen.
		final ChangelogActivity changelog = Robolectric.buildActivity(ChangelogActivity.class).setup().get();
		assertEquals("file:///android_asset/webpages/changelog.html",
				shadowOf((android.webkit.WebView) changelog.findViewById(com.gn.android.common.R.id.changelog_activity_webview)).getLastLoadedUrl());
		changelog.findViewById(com.gn.android.common.R.id.changelog_activity_button_ok).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(changelog).getResultCode());
		assertTrue(changelog.isFinishing());
	}
}

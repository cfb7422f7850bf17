/*
 * Checks the start flow of AppInitActivity against the stored AppSettings: each start counts up
 * the start count and keeps the first start date, then the activity opens, each for a result, the
 * license screen with request 100, the changelog with 102, CameraChooserActivityStarter with 101
 * and MarketingActivity with 103. Each step goes on only after receiveResult hands the previous
 * screen's result back. next checks the class and request code of the next screen, and
 * startAfterGates stores the license as accepted and the changelog as seen so the flow starts at
 * 101. A crash flag or a disabled end activity setting makes the flow finish after 101.
 */
package com.gn.android.common.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gn.android.common.StringResources;
import com.gn.android.common.model.settings.SettingsStore;
import com.gn.android.common.model.settings.preferences.types.BooleanSetting;
import com.gn.android.controller.LicenseAgreementResultCode;
import com.gn.android.controller.marketing.MarketingActivity;
import com.gn.android.model.AppRuntimeInfo;
import com.gn.android.model.setting.AppSettings;
import com.gn.android.nexus7camera.controller.CameraChooserActivityStarter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The start flow of com.gn.android.common, on the app's settings. */
@RunWith(RobolectricTestRunner.class)
public class AppInitActivityTest {

	@After
	public void resetCrash() {
		// The crash flag is set through a static method and outlives a test, so it is cleared
		// after each one.
		AppRuntimeInfo.setAppCrashed(false);
	}

	private static ShadowActivity.IntentForResult next(final Activity activity, final Class<?> expected, final int requestCode) {
		// Takes the entry off the shadow's queue, so successive calls check the screens in the
		// order they were started.
		final ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(expected.getName(), next.intent.getComponent().getClassName());
		assertEquals(requestCode, next.requestCode);
		return next;
	}

	/** Starts the flow with the license accepted and the changelog shown, so it goes to the start activity. */
	private static AppInitActivity startAfterGates() {
		final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
		settings.writeLicenseAccepted(true);
		settings.writeChangelogVisible(false);
		return Robolectric.buildActivity(AppInitActivity.class).setup().get();
	}

	@Test
	public void firstStartGoesThroughLicenseChangelogStartAndEndActivity() {
		final AppInitActivity activity = Robolectric.buildActivity(AppInitActivity.class).setup().get();
		final AppSettings settings = new AppSettings(activity);
		// On a first start the count goes from nothing to 1 and a first start date is written.
		assertEquals(1, settings.readAppStartCount());
		assertNotNull(settings.readFirstAppStartDate());

		ShadowActivity.IntentForResult next = next(activity, LicenseAgreementActivity.class, 100);
		shadowOf(activity).receiveResult(next.intent, LicenseAgreementResultCode.ACCEPTED.getId(), null);
		assertTrue(settings.readLicenseAccepted());

		next = next(activity, ChangelogActivity.class, 102);
		// The changelog is opened with its OK button shown; even a canceled result marks it as
		// seen and the flow goes on.
		assertTrue(next.intent.getBooleanExtra(ChangelogActivity.SHOW_OK_BUTTON_KEY, false));
		shadowOf(activity).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
		assertFalse(settings.readChangelogVisible());

		next = next(activity, CameraChooserActivityStarter.class, 101);
		shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);

		next = next(activity, MarketingActivity.class, 103);
		// The activity stays open while the end activity runs and finishes only when that returns.
		assertFalse(activity.isFinishing());
		shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void laterStartCountsAndFinishesWhenStartActivityIsCanceled() {
		final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
		// With a stored count of 1 and a first date of 1000 ms, another start gives a count of 2
		// and leaves the date unchanged.
		final java.util.Date firstDate = new java.util.Date(1000);
		settings.writeAppStartCount(1);
		settings.writeFirstAppStartDate(firstDate);

		final AppInitActivity activity = startAfterGates();
		assertEquals(2, settings.readAppStartCount());
		assertEquals(firstDate, settings.readFirstAppStartDate());
		final ShadowActivity.IntentForResult next = next(activity, CameraChooserActivityStarter.class, 101);
		// A canceled start activity finishes the flow without the end activity.
		shadowOf(activity).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void crashOrNoEndActivityFinishes() {
		AppInitActivity activity = startAfterGates();
		ShadowActivity.IntentForResult next = next(activity, CameraChooserActivityStarter.class, 101);
		// With the crash flag set, an OK result from the start activity finishes the flow and
		// skips the end activity.
		AppRuntimeInfo.setAppCrashed(true);
		shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		AppRuntimeInfo.setAppCrashed(false);
		final SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
		((BooleanSetting) store.getSetting(StringResources.preference_show_end_activity_key)).setValue(false);
		activity = startAfterGates();
		next = next(activity, CameraChooserActivityStarter.class, 101);
		shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void recreatedActivityNeitherCountsNorStartsTheStartActivityAgain() {
		final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
		settings.writeLicenseAccepted(true);
		settings.writeChangelogVisible(false);
		final ActivityController<AppInitActivity> controller = Robolectric.buildActivity(AppInitActivity.class).setup();
		final ShadowActivity.IntentForResult start = next(controller.get(), CameraChooserActivityStarter.class, 101);

		// After recreation the count stays at 1 and the start activity is not opened again, yet
		// its pending result still reaches the new instance, which goes on to the end activity.
		controller.recreate();
		assertEquals(1, settings.readAppStartCount());
		assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
		shadowOf(controller.get()).receiveResult(start.intent, Activity.RESULT_OK, null);
		next(controller.get(), MarketingActivity.class, 103);
	}

	@Test
	public void declinedLicenseFinishesAndUnknownRequestCodeThrows() {
		final AppInitActivity activity = Robolectric.buildActivity(AppInitActivity.class).setup().get();
		final ShadowActivity.IntentForResult next = next(activity, LicenseAgreementActivity.class, 100);
		// A declined license finishes the activity and leaves the license marked as not accepted.
		shadowOf(activity).receiveResult(next.intent, LicenseAgreementResultCode.DECLINED.getId(), null);
		assertTrue(activity.isFinishing());
		assertFalse(new AppSettings(activity).readLicenseAccepted());

		try {
			// An unknown request code such as 999 throws a RuntimeException whose message mentions
			// requestCode.
			activity.onActivityResult(999, Activity.RESULT_OK, new Intent());
			fail("an unknown request code must throw");
		} catch (final RuntimeException expected) {
			assertTrue(expected.getMessage().contains("requestCode"));
		}
	}
}

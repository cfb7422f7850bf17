/*
 * Checks the camera chooser screen, CameraStarterActivity, under Robolectric: its tabs and ad
 * container, starting a camera or its settings, the dialog shown in each failure case, and the
 * options menu. install registers a package in Robolectric's package manager with one activity
 * that answers the still image camera action, optionally in the user disabled state, and returns a
 * CameraApp aimed at that activity. start builds the activity and drains the main looper before
 * the assertions run. setSettings writes the simple mode and ads preferences, so it must be called
 * before start for the new activity to see them. Dialog outcomes are told apart by latestTitle.
 */
package com.gn.android.camerastarter.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.res.camerastarter.generated.values.IdResources;
import app.res.camerastarter.generated.values.StringResources;
import com.gn.android.ads.preferences.AdsEnabledPreference;
import com.gn.android.common.model.settings.preferences.types.BooleanSetting;
import com.gn.android.controller.dialog.BugReportDialog;
import com.gn.android.controller.dialog.ContactDialog;
import com.gn.android.controller.dialog.MessageDialog;
import com.gn.android.marketing.controller.information.InformationActivity;
import com.gn.android.nexus7camera.model.app.CameraApp;
import com.gn.android.nexus7camera.model.app.DemoCameraApp;

import software.gn.android.camerastarter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The camera starter screen, started by intent. */
@RunWith(RobolectricTestRunner.class)
public class CameraStarterActivityTest {

	/** Installs a foto camera app; a disabled one is disabled by the user. */
	private static CameraApp install(final String packageName, final boolean enabled) {
		final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		final PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(packageManager).installPackage(info);
		shadowOf(packageManager).setApplicationIcon(packageName, new ColorDrawable());
		final ComponentName component = new ComponentName(packageName, packageName + ".Camera");
		// The activity is given an intent filter for the still image action with the default
		// category; implicit intents passed to startActivity always carry CATEGORY_DEFAULT, so the
		// filter would not match without it.
		shadowOf(packageManager).addActivityIfNotPresent(component);
		final IntentFilter filter = new IntentFilter(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(packageManager).addIntentFilterForActivity(component, filter);
		if (!enabled) {
			// The user disabled state is what makes startCamera show the disabled camera dialog,
			// as the third test expects.
			packageManager.setApplicationEnabledSetting(packageName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
		}
		// The returned app's intent names the registered component explicitly, so it resolves to
		// that activity.
		return new CameraApp(RuntimeEnvironment.getApplication(), packageName,
				new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA).setComponent(component), "Camera");
	}

	private static ActivityController<CameraStarterActivity> start() {
		final ActivityController<CameraStarterActivity> controller = Robolectric.buildActivity(CameraStarterActivity.class).setup();
		// Runs tasks posted to the main looper during setup; without it, work the activity posts
		// would not have run when the assertions check its views.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private static void setSettings(final boolean simpleMode, final boolean adsEnabled) {
		final Context context = RuntimeEnvironment.getApplication();
		// The simple mode flag is stored under the key taken from the string resource, with false
		// as its default.
		new BooleanSetting(context, context.getString(StringResources.preferences_is_simple_mode_enabled_key), false).setValue(simpleMode);
		new AdsEnabledPreference(context).setValue(adsEnabled);
	}

	private static TabLayout tabs(final CameraStarterActivity activity) {
		return (TabLayout) activity.findViewById(IdResources.activity_camera_chooser_tablayout);
	}

	private static int ads(final CameraStarterActivity activity) {
		return ((ViewGroup) activity.findViewById(IdResources.activity_camera_chooser_ad_container)).getChildCount();
	}

	private static String latestTitle(final Class<? extends Dialog> type) {
		final Dialog dialog = ShadowDialog.getLatestDialog();
		// Fails unless the latest dialog has the given type; the dialog's string is the failure
		// message, so a wrong dialog is named in the report.
		assertTrue(String.valueOf(dialog), type.isInstance(dialog));
		return String.valueOf(shadowOf(dialog).getTitle());
	}

	@Test
	public void tabsAdsAndStartedCameraShowsRatePageOnReturn() {
		// With one installed foto camera the screen starts without a dialog, shows the Foto
		// Cameras and Rating tabs, and adds one ad view.
		install("org.example.foto", true);
		final ActivityController<CameraStarterActivity> controller = start();
		final CameraStarterActivity activity = controller.get();
		assertNull(ShadowDialog.getLatestDialog());
		final TabLayout tabs = tabs(activity);
		assertEquals(View.VISIBLE, tabs.getVisibility());
		assertEquals("Foto Cameras", tabs.getTabAt(0).getText());
		assertEquals("Rating", tabs.getTabAt(1).getText());
		assertEquals(1, ads(activity));

		final ListView list = (ListView) activity.findViewById(R.id.camera_chooser_listview);
		// Clicking the first list item starts the camera for result 101 with
		// FLAG_ACTIVITY_NEW_TASK; in normal mode the chooser stays open.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(101, started.requestCode);
		assertEquals("org.example.foto", started.intent.getComponent().getPackageName());
		assertTrue((started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertFalse(activity.isFinishing());

		final ViewPager pager = (ViewPager) activity.findViewById(IdResources.activity_camera_chooser_pager);
		// A full stop and restart, as on return from the camera, switches the pager to page 1, the
		// Rating page; a following plain pause and resume goes back to page 0.
		controller.pause().stop().restart().start().resume();
		assertEquals(1, pager.getCurrentItem());
		controller.pause().resume();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void simpleModeHidesTabsAndAdsAndClosesAfterStartAdsOffHidesAds() {
		// Normal mode with ads off shows the tabs but no ad view.
		setSettings(false, false);
		CameraStarterActivity activity = start().get();
		assertEquals(View.VISIBLE, tabs(activity).getVisibility());
		assertEquals(0, ads(activity));

		// Simple mode hides the tabs and shows no ad view even with ads enabled, and after a
		// camera is started the activity finishes.
		setSettings(true, true);
		activity = start().get();
		assertEquals(View.GONE, tabs(activity).getVisibility());
		assertEquals(0, ads(activity));
		activity.startCamera(install("org.example.foto", true));
		assertEquals(101, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startCameraDemoMissingDisabledAndFailure() {
		final CameraStarterActivity activity = start().get();
		// Each startCamera call in this method ends in a dialog instead of a started camera; the
		// dialog's type and title tell which case was taken: demo app, package not installed,
		// disabled package, or an exception.
		activity.startCamera(new DemoCameraApp(activity, "org.example.demo", new Intent(), "Demo", R.drawable.demo_camera_blue));
		assertEquals("Demo App Opened", latestTitle(MessageDialog.class));
		activity.startCamera(new CameraApp(activity, "org.example.missing", new Intent(), "Missing"));
		assertEquals("Camera Not Found", latestTitle(BugReportDialog.class));

		activity.startCamera(install("org.example.disabled", false));
		assertEquals("System Camera Disabled", latestTitle(DisabledCameraDialog.class));
		((DisabledCameraDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		assertEquals("package:org.example.disabled", details.getDataString());
		assertNull(shadowOf(activity).getNextStartedActivity());

		install("org.example.broken", true);
		// isEnabled throws to force a failure inside startCamera; the activity catches it and
		// shows the Camera Start Error bug report dialog.
		activity.startCamera(new CameraApp(activity, "org.example.broken", new Intent(), "Broken") {
			@Override public boolean isEnabled() {
				throw new IllegalStateException("broken");
			}
		});
		assertEquals("Camera Start Error", latestTitle(BugReportDialog.class));
	}

	@Test
	public void startCameraSettingsBranchesAndMenu() {
		final CameraStarterActivity activity = start().get();
		// startCameraSettings takes the same branches: a demo app gives a message dialog, an
		// installed app opens its details page, and an exception from getSettingsDetailsIntent
		// gives a bug report dialog.
		activity.startCameraSettings(new DemoCameraApp(activity, "org.example.demo", new Intent(), "Demo", R.drawable.demo_camera_blue));
		assertEquals("Demo App Settings Opened", latestTitle(MessageDialog.class));
		activity.startCameraSettings(install("org.example.foto", true));
		assertEquals("package:org.example.foto", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.startCameraSettings(new CameraApp(activity, "org.example.broken", new Intent(), "Broken") {
			@Override public Intent getSettingsDetailsIntent() {
				throw new IllegalStateException("broken");
			}
		});
		assertEquals("Camera Settings Error", latestTitle(BugReportDialog.class));

		// performIdentifierAction returns true when the item was handled; support opens a
		// ContactDialog and information starts InformationActivity.
		final Menu menu = shadowOf(activity).getOptionsMenu();
		assertTrue(menu.performIdentifierAction(IdResources.menu_item_activity_camera_chooser_support, 0));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ContactDialog);
		assertTrue(menu.performIdentifierAction(IdResources.menu_item_activity_camera_chooser_information, 0));
		assertEquals(InformationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}

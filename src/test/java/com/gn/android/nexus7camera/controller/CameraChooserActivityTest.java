/*
 * Exercises the camera chooser activity on fake installed camera apps. Cameras are grouped into
 * foto and video pages beside the my-apps and rating pages, and a click starts the camera for a
 * result; on return, the pager shows the rating page. Missing or unstartable cameras raise error
 * dialogs. A disabled system camera leads through an enable dialog to the app details screen and
 * starts once enabled. The pro version drops pages and finishes after a start, and the info popup
 * leaves out rating when it is disabled.
 */
package com.gn.android.nexus7camera.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.gn.android.controller.dialog.BugReportDialog;
import com.gn.android.controller.marketing.share.ShareActivity;
import com.gn.android.nexus7camera.R;
import com.gn.android.nexus7camera.controller.dialog.SystemCameraNotEnabledAlertDialog;
import com.gn.android.nexus7camera.model.app.CameraApp;
import com.gn.android.nexus7camera.model.app.SystemCameraApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The camera chooser. */
@RunWith(RobolectricTestRunner.class)
public class CameraChooserActivityTest {

	/**
	 * Returns the application's package manager, which the shadow calls below modify.
	 */
	private static PackageManager packageManager() {
		return RuntimeEnvironment.getApplication().getPackageManager();
	}

	/** Installs a camera app whose activity handles the given action. */
	private static ComponentName installCamera(final String packageName, final String action, final boolean enabled) {
		// The activity class is the package name plus a Camera suffix, and the component is
		// returned so callers can target it directly.
		final ComponentName component = new ComponentName(packageName, packageName + ".Camera");
		final PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(packageManager()).installPackage(info);
		// Disabled apps are marked as disabled by the user, the state the system camera tests
		// depend on.
		if (!enabled) {
			packageManager().setApplicationEnabledSetting(packageName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
		}
		shadowOf(packageManager()).addActivityIfNotPresent(component);
		shadowOf(packageManager()).setApplicationIcon(packageName, new android.graphics.drawable.ColorDrawable());
		final IntentFilter filter = new IntentFilter(action);
		// The default category is added because implicit activity intents match only filters that
		// declare it.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(packageManager()).addIntentFilterForActivity(component, filter);
		return component;
	}

	/**
	 * Builds and sets up the full chooser with the full theme extra, matching the intent the
	 * starter sends for narrow screens.
	 */
	private static ActivityController<FullCameraChooserActivity> chooser() {
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullCameraChooserActivity.class)
				.putExtra(CameraChooserActivity.THEME_STYLE, CameraChooserActivity.THEME_STYLE_FULL);
		return Robolectric.buildActivity(FullCameraChooserActivity.class, intent).setup();
	}

	/** The latest dialog is built on the chooser itself, which gives it a window to show in. */
	private static void assertShownOnChooser(final Activity activity) {
		// The dialog's context wraps the activity, and unwrapping it once must give the chooser.
		assertEquals(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
	}

	@Test
	public void listsCamerasByTypeAndClickStartsCameraThenShowsRatingPage() {
		installCamera("org.example.foto", MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, true);
		installCamera("org.example.video", MediaStore.INTENT_ACTION_VIDEO_CAMERA, true);
		final ActivityController<FullCameraChooserActivity> controller = chooser();
		final FullCameraChooserActivity activity = controller.get();
		// Idling the main looper for a second runs work posted during setup before the lists are
		// checked.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

		final CameraChooserPageAdapter pages = activity.getPageAdapter();
		// Without the pro version and with rating enabled there are four pages: foto, video, my
		// apps and rating.
		assertEquals(4, pages.getCount());
		assertEquals("Foto Cameras", pages.getPageTitle(0));
		assertEquals("Video Cameras", pages.getPageTitle(1));
		assertEquals("My Apps", pages.getPageTitle(2));
		assertEquals("Rating", pages.getPageTitle(3));
		final ListView fotos = pages.getFotoCameraListFragment().getAppsListView();
		// Each list holds only the cameras for its action, so the video app is not in the foto
		// list.
		assertEquals(1, fotos.getCount());
		assertEquals("org.example.foto", ((CameraApp) fotos.getItemAtPosition(0)).getPackageName());
		assertEquals("org.example.video",
				((CameraApp) pages.getVideoCameraListFragment().getAppsListView().getItemAtPosition(0)).getPackageName());

		// Clicking the row through the list view goes through the same listener path as a user
		// tap.
		fotos.performItemClick(fotos.getAdapter().getView(0, null, fotos), 0, 0);
		final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// 101 is the request code expected for a camera start. The camera intent carries the
		// new-task flag, and the chooser stays open in the free version.
		assertEquals(101, started.requestCode);
		assertEquals("org.example.foto", started.intent.getComponent().getPackageName());
		assertTrue((started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertFalse(activity.isFinishing());

		// Cycling the lifecycle as on returning from the camera moves the pager to index 3, the
		// rating page.
		controller.pause().stop().restart().resume();
		assertEquals(3, ((ViewPager) activity.findViewById(R.id.camera_chooser_pager)).getCurrentItem());
	}

	@Test
	public void missingOrUnresolvableCameraShowsErrorDialog() {
		// The missing package is unknown to the package manager, which gives the doesn't-exist
		// dialog.
		final FullCameraChooserActivity activity = chooser().get();
		activity.onCameraClickedEvent(new CameraApp(activity, "org.example.missing", new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA), "Missing"));
		assertTrue(ShadowDialog.getLatestDialog() instanceof BugReportDialog);
		assertEquals("Camera Doesn't Exist", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		assertShownOnChooser(activity);

		// The broken app's filter handles a different action, so the still-image intent restricted
		// to its package resolves to nothing.
		installCamera("org.example.broken", "org.example.NOTHING", true);
		final Intent unresolvable = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA).setPackage("org.example.broken");
		activity.onCameraClickedEvent(new CameraApp(activity, "org.example.broken", unresolvable, "Broken"));
		assertEquals("Camera Start Problem", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		assertShownOnChooser(activity);
		// Neither error started an activity.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void disabledSystemCameraOpensAppDetailsAndStartsWhenEnabledOnReturn() {
		// The system camera is installed but disabled by the user.
		installCamera(SystemCameraApp.PACKAGE_NAME, MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, false);
		final FullCameraChooserActivity activity = chooser().get();
		activity.onCameraClickedEvent(new SystemCameraApp(activity));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof SystemCameraNotEnabledAlertDialog);
		assertShownOnChooser(activity);
		// The neutral button dismisses the dialog without starting anything, and the looper is
		// idled so the dismissal runs.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		activity.onCameraClickedEvent(new SystemCameraApp(activity));
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The positive button opens the app details settings for a result with request code 102.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		final ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(102, details.requestCode);
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.intent.getAction());

		// Enabling the app before the result is delivered lets the return path find it enabled and
		// start the camera with code 101, targeting the system camera package.
		packageManager().setApplicationEnabledSetting(SystemCameraApp.PACKAGE_NAME, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
		shadowOf(activity).receiveResult(details.intent, 0, null);
		final ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(101, camera.requestCode);
		assertEquals(SystemCameraApp.PACKAGE_NAME, camera.intent.getPackage());
	}

	@Test
	public void proVersionKeepsTheEnableDialogAndFinishesAfterStart() {
		// The pro flag is put into the meta-data before the chooser is built, which leaves two
		// pages.
		shadowOf(packageManager()).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
				.applicationInfo.metaData.putBoolean("isProVersion", true);
		final ComponentName foto = installCamera("org.example.foto", MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, true);
		final FullCameraChooserActivity activity = chooser().get();
		assertEquals(2, activity.getPageAdapter().getCount());
		// The disabled system camera is installed only after the chooser was built.
		installCamera(SystemCameraApp.PACKAGE_NAME, MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, false);
		activity.onCameraClickedEvent(new SystemCameraApp(activity));
		// In the pro version the enable dialog shows and the chooser keeps running; only the
		// successful start of the foto camera finishes it.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());
		activity.onCameraClickedEvent(new CameraApp(activity, foto.getPackageName(), new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA).setComponent(foto), "Foto"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void infoButtonPopupSharesAndLeavesOutDisabledRating() {
		// Turning off the rating preference before the chooser is built drops the rating page,
		// leaving three pages, and removes rate from the popup.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(RuntimeEnvironment.getApplication().getString(R.string.preferences_ratingEnabled_key), false).commit();
		final FullCameraChooserActivity activity = chooser().get();
		assertEquals(3, activity.getPageAdapter().getCount());
		// The info button opens a popup menu, and its share entry starts the share activity.
		activity.findViewById(R.id.activity_camera_chooser_menu_info).performClick();
		final PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		final Menu menu = popup.getMenu();
		assertNull(menu.findItem(R.id.menu_common_rate));
		menu.performIdentifierAction(R.id.menu_common_share, 0);
		assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}

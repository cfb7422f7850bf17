/*
 * Tests the options menu shared by program screens. A menu is built for a real screen, and each
 * entry is selected through onOptionsItemSelected. The test then reads the started intent or the
 * latest dialog. The rating entry depends on a preference that is read when the menu is built.
 */
package com.gn.android.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.PopupMenu;

import com.gn.android.common.R;
import com.gn.android.controller.app.DeveloperAppsActivity;
import com.gn.android.controller.dialog.ContactDialog;
import com.gn.android.controller.marketing.ProVersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The common options menu of a program screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	/**
	 * The popup menu only serves as a Menu to fill, so its anchor may be null.
	 */
	private static Menu createMenu(final Activity activity) {
		final Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	/**
	 * Selects the entry with the given id and returns the intent it started, or null if it started
	 * none.
	 */
	private static Intent click(final Activity activity, final Menu menu, final int id) {
		activity.onOptionsItemSelected(menu.findItem(id));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void menuEntriesOpenTheirTargets() throws Exception {
		// This screen is used as one concrete screen that carries the common menu.
		final Activity activity = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
		final Menu menu = createMenu(activity);

		assertEquals(InformationActivity.class.getName(), click(activity, menu, R.id.menu_common_information).getComponent().getClassName());
		assertEquals(DeveloperAppsActivity.class.getName(), click(activity, menu, R.id.menu_common_developer_apps).getComponent().getClassName());
		// The rate entry opens the app's store page through a market URI.
		assertEquals("market://details?id=com.gn.android.nexus7camera", click(activity, menu, R.id.menu_common_rate).getDataString());
		click(activity, menu, R.id.menu_common_contact_and_support);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ContactDialog);

		// the share provider holds the recommendation of the app
		final Object provider = menu.findItem(R.id.menu_common_share).getActionProvider();
		final Object model = ReflectionHelpers.callStaticMethod(Class.forName("android.widget.ActivityChooserModel"), "get",
				ClassParameter.from(Context.class, activity),
				ClassParameter.from(String.class, ReflectionHelpers.getField(provider, "mShareHistoryFileName")));
		final Intent shareIntent = ReflectionHelpers.callInstanceMethod(model, "getIntent");
		assertEquals(Intent.ACTION_SEND, shareIntent.getAction());
		assertEquals("Amazing app: acmeapps Camera Starter", shareIntent.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void rateEntryIsAbsentWhenDisabled() {
		final Activity activity = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
		// The flag is written before the menu is built, because the entries are chosen when the
		// menu is created.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("ratingEnabled", false).commit();
		final Menu menu = createMenu(activity);
		assertNull(menu.findItem(R.id.menu_common_rate));
		// Four entries remain: information, developer apps, contact and share.
		assertEquals(4, menu.size());
	}
}

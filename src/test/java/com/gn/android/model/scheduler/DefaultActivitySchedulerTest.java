/*
 * Tests which marketing activity the schedulers pick for a given app start count.
 * DefaultActivityScheduler alternates between the developer apps screen and the pro version screen
 * based on the manifest meta-data; it drops the pro screen when the meta-data says no pro version
 * exists and rejects a blank pro package. A plain ActivityScheduler with items of count 1 and 2
 * shows how each item holds for its count before the next one takes over.
 */
package com.gn.android.model.scheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.gn.android.controller.AboutActivity;
import com.gn.android.controller.app.DeveloperAppsActivity;
import com.gn.android.controller.marketing.ProVersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The marketing activity chosen from the app start count.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultActivitySchedulerTest {

	@Test
	public void developerAppsAndProVersionTakeTurns() {
		final Context context = RuntimeEnvironment.getApplication();

		assertEquals(DeveloperAppsActivity.class, new DefaultActivityScheduler(1, context).getScheduledActivity());
		assertEquals(ProVersionActivity.class, new DefaultActivityScheduler(2, context).getScheduledActivity());
	}

	@Test
	public void withoutProVersionOnlyDeveloperApps() {
		// The manifest meta-data is changed through the shadow package info before the scheduler
		// reads it.
		metaData().putBoolean("proVersionExists", false);

		assertEquals(DeveloperAppsActivity.class, new DefaultActivityScheduler(2, RuntimeEnvironment.getApplication()).getScheduledActivity());
	}

	/**
	 * A blank package value, here a single space, must already fail in the constructor.
	 */
	@Test(expected = RuntimeException.class)
	public void blankProVersionPackageThrows() {
		metaData().putString("proVersionPackage", " ");

		new DefaultActivityScheduler(1, RuntimeEnvironment.getApplication());
	}

	@Test
	public void eachItemHoldsForItsAppStartCount() {
		// Traced through: start 1 falls in the first item, starts 2 and 3 in the second item's two
		// turns, and start 4 wraps back to the first, a cycle of three.
		assertEquals(DeveloperAppsActivity.class, scheduler(1).getScheduledActivity());
		assertEquals(AboutActivity.class, scheduler(2).getScheduledActivity());
		assertEquals(AboutActivity.class, scheduler(3).getScheduledActivity());
		assertEquals(DeveloperAppsActivity.class, scheduler(4).getScheduledActivity());
	}

	private static ActivityScheduler scheduler(final int appStartCount) {
		return new ActivityScheduler(appStartCount, Arrays.<SchedulerItem>asList(new SchedulerItem(DeveloperAppsActivity.class, 1), new SchedulerItem(AboutActivity.class, 2)));
	}

	/**
	 * Returns the live meta-data bundle of this package's application info, so puts made here
	 * change what the code under test reads.
	 */
	private static Bundle metaData() {
		final Context context = RuntimeEnvironment.getApplication();
		return shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
	}
}

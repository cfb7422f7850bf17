package com.gn.android.model.scheduler;

import android.app.Activity;

import com.gn.common.exception.ArgumentNullException;

/**
 * An activity of an {@link ActivityScheduler} and the number of app starts in a row for which it
 * is chosen.
 */
public class SchedulerItem {

	private final Class<? extends Activity> activityClass;

	private final int appStartCount;

	/**
	 * @param activityClass The activity to start.
	 * @param appStartCount The number of app starts in a row for which the activity is chosen, at
	 *            least 1.
	 */
	public SchedulerItem(final Class<? extends Activity> activityClass, final int appStartCount) {
		super();

		if (activityClass == null) {
			throw new ArgumentNullException();
		}
		if (appStartCount < 1) {
			throw new IllegalArgumentException("The scheduler item could not been created, because the passed app start count \"" + appStartCount + "\" is less than 1.");
		}

		this.activityClass = activityClass;
		this.appStartCount = appStartCount;
	}

	/**
	 * @return The activity to start.
	 */
	public Class<? extends Activity> getActivityClass() {
		return this.activityClass;
	}

	/**
	 * @return The number of app starts in a row for which the activity is chosen.
	 */
	public int getAppStartCount() {
		return this.appStartCount;
	}
}

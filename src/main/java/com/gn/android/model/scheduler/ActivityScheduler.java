package com.gn.android.model.scheduler;

import android.app.Activity;

import com.gn.common.exception.ArgumentNullException;

import java.util.List;

/**
 * Chooses the activity to show at an app start. The items take turns in their order, each for as
 * many app starts in a row as it says, and the cycle starts again after the last item. For example
 * items A (1) and B (2) give A, B, B, A, B, B, ... for the app starts 1, 2, 3, ...
 */
public class ActivityScheduler {

	private final int appStartCount;

	private final List<SchedulerItem> items;

	/**
	 * @param appStartCount The number of app starts so far, the current one included.
	 * @param items The items in their order, at least one.
	 */
	public ActivityScheduler(final int appStartCount, final List<SchedulerItem> items) {
		super();

		if (items == null) {
			throw new ArgumentNullException();
		}
		if (items.isEmpty()) {
			throw new IllegalArgumentException("The activity scheduler could not been created, because the passed item list is empty.");
		}

		this.appStartCount = appStartCount;
		this.items = items;
	}

	private int getAppStartCount() {
		return this.appStartCount;
	}

	private List<SchedulerItem> getItems() {
		return this.items;
	}

	/**
	 * @return The activity that the items give for the app start count.
	 */
	public Class<? extends Activity> getScheduledActivity() {
		int cycleLength = 0;
		for (final SchedulerItem item : getItems()) {
			cycleLength += item.getAppStartCount();
		}

		// The first app start takes the first position of the cycle.
		int position = ((getAppStartCount() - 1) % cycleLength + cycleLength) % cycleLength;
		for (final SchedulerItem item : getItems()) {
			if (position < item.getAppStartCount()) {
				return item.getActivityClass();
			}
			position -= item.getAppStartCount();
		}

		throw new IllegalStateException("The scheduled activity could not been found.");
	}
}

package com.gn.android.controller.app.list;

import android.content.Context;

import com.gn.android.controller.app.DeveloperApp;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Order: the pro version of this app first, then apps not on the device before those on it, then
 * rank ascending.
 */
public class RankedDeveloperAppsList extends DeveloperAppsList implements Comparator<DeveloperApp> {

	public RankedDeveloperAppsList(Context context) {
		super(context);
	}

	
	@Override
	public List<DeveloperApp> createAppList() {
		List<DeveloperApp> apps = DeveloperAppsList.createDefaultAppsList(this.getContext());
		// Collections.sort is stable, so equal ranks keep their listed order, e.g. camera starter
		// before flashlight, both rank 1.
		Collections.sort(apps, this);
		return apps;
	}

	@Override
	public int compare(DeveloperApp app1, DeveloperApp app2) {
		/*
		 * The pro version of this app is placed before the other app.
		 */
		if (app1.isProVersionOfThisApp() != app2.isProVersionOfThisApp()) {
			return app1.isProVersionOfThisApp() ? -1 : 1;
		}
		/*
		 * An app that already exists on the device is placed after an app
		 * that does not exist on the device.
		 */
		if (app1.exists() && !app2.exists()) {
			return 1;
		}
		else if (!app1.exists() && app2.exists()) {
			return -1;
		}
		/*
		 * Otherwise the app with the lower importance rank is placed first.
		 */
		else {
			int importance1 = app1.getImportanceRank();
			int importance2 = app2.getImportanceRank();
			if (importance1 > importance2) {
				return 1;
			}
			else if (importance1 == importance2) {
				return 0;
			}
			else {
				return -1;
			}
		}
	}

}

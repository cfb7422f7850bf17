/*
 * Base for lists of DeveloperApp entries: the constructor stores the context and fills the list
 * once by calling the subclass's createAppList. The static createDefaultAppsList supplies the
 * shared content: five fixed apps and an optional pro version read from AssetSettings, minus any
 * entry that matches the running app's package.
 */
package com.gn.android.controller.app.list;

import android.content.Context;

import com.gn.android.common.R;
import com.gn.android.controller.app.DeveloperApp;
import com.gn.android.model.app.App;
import com.gn.android.model.setting.AssetSettings;
import com.gn.common.exception.ArgumentNullException;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class DeveloperAppsList {
	
	private final Context context;
	
	private final List<DeveloperApp> appList;

	/**
	 * createAppList runs inside this constructor, before subclass field initializers, so
	 * implementations can rely on getContext, which is assigned just before, but not on their own
	 * fields.
	 */
	public DeveloperAppsList(Context context) {
		if (context == null) {
			throw new ArgumentNullException();
		}
		this.context = context;
		this.appList = this.createAppList();
	}
	
	public Context getContext() {
		return context;
	}

	public List<DeveloperApp> getAppList() {
		return appList;
	}
	
	public abstract List<DeveloperApp> createAppList();

	public static List<DeveloperApp> createDefaultAppsList(Context context) {
		if (context == null) {
			throw new ArgumentNullException();
		}
		
		//Define the apps, which should be shown.
		LinkedList<DeveloperApp> apps = new LinkedList<DeveloperApp>();
		
		// Ranks: compass and settings 0, camera starter and flashlight 1, contact deleter 2.
		DeveloperApp app_compass = new DeveloperApp(context, "com.gn.android.compass", R.drawable.developer_apps_view_compass_teaser, R.drawable.developer_apps_banner_compass, 0, false, false);
		apps.add(app_compass);
		DeveloperApp app_settings = new DeveloperApp(context, "software.gn.android.settings", R.drawable.developer_apps_view_settings_teaser, R.drawable.developer_apps_banner_settings, 0, false, false);
		apps.add(app_settings);
		DeveloperApp app_contactDeleter = new DeveloperApp(context, "com.gn.android.contactdeleter", R.drawable.developer_apps_view_contact_deleter_teaser, R.drawable.developer_apps_banner_contact_deleter, 2, false, false);
		apps.add(app_contactDeleter);
		DeveloperApp app_cameraStarter = new DeveloperApp(context, "com.gn.android.nexus7camera", R.drawable.developer_apps_view_camera_starter_teaser, R.drawable.developer_apps_banner_camera_starter, 1, false, false);
		apps.add(app_cameraStarter);
		DeveloperApp app_flashlight = new DeveloperApp(context, "com.gn.android.flashlight", R.drawable.developer_apps_view_flashlight_teaser, R.drawable.developer_apps_banner_flashlight, 1, false, false);
		apps.add(app_flashlight);
		
		//Check if the pro version of this app should be shown.
		AssetSettings settings = new AssetSettings(context);
		boolean hasProVersion = settings.readProVersionExists();
		if (hasProVersion) {
			String proVersionPackage = settings.readProVersionPackage();
			// The pro version gets rank 0 and both pro flags set, which makes it the only entry in
			// this list marked as this app's pro version.
			DeveloperApp proVersion = new DeveloperApp(context, proVersionPackage, R.drawable.pro_version_teaser, R.drawable.pro_version_banner, 0, true, true);
			apps.add(proVersion);
		}
		
		//Remove the app, which runs this code.
		App thisApp = new App(context);
		// Iterator.remove deletes during traversal without a ConcurrentModificationException. If
		// the running package is com.gn.android.flashlight, for example, that one entry is dropped
		// and the rest keep their order.
		Iterator<DeveloperApp> iterator = apps.iterator();
		while (iterator.hasNext()) {
			DeveloperApp app = iterator.next();
			if (app.getPackageName().equals(thisApp.getPackageName())) {
				iterator.remove();
			}
		}
		
		// Returns a mutable LinkedList, so callers such as RankedDeveloperAppsList can sort it in
		// place.
		return apps;
	}

}

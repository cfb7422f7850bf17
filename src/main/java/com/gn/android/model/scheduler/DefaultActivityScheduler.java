/*
 * Builds the list of activities that the base ActivityScheduler works through, with the app start
 * count passed straight to it. The list comes from the manifest meta-data. DeveloperAppsActivity
 * is the first item in every list. ProVersionActivity follows it only when the pro-version flag is
 * true and a non-blank pro-version package is set; otherwise construction throws.
 */
package com.gn.android.model.scheduler;

import android.content.Context;

import com.gn.android.controller.app.DeveloperAppsActivity;
import com.gn.android.controller.marketing.ProVersionActivity;
import com.gn.android.model.setting.AssetSettings;
import com.gn.common.exception.ArgumentNullException;

import java.util.LinkedList;
import java.util.List;

public class DefaultActivityScheduler extends ActivityScheduler {

	private final Context context;

	public DefaultActivityScheduler(final int appStartCount, final Context context){
		// createItems runs inside super(...), before this constructor's own null check, so it has
		// to reject a null context itself.
		super(appStartCount, createItems(context));
		
		if(context == null){
			throw new ArgumentNullException();
		}
		
		this.context = context;
	}
	
	
	public Context getContext() {
		return this.context;
	}
	
	
	
	private static List<SchedulerItem> createItems(final Context context){				
		if(context == null){
			throw new ArgumentNullException();
		}
		
		final List<SchedulerItem> result = new LinkedList<SchedulerItem>(); 
		result.add(new SchedulerItem(DeveloperAppsActivity.class, 1));
	
		AssetSettings assetSettings = new AssetSettings(context);
		final Boolean proVersionExists = assetSettings.readProVersionExists();
		if(proVersionExists == null){
			throw new RuntimeException("The marketing activity could not been showed, because the there is no proVersionExists entry in the manifest file.");
		}
		
		// When the flag is true, a missing or blank package name throws a RuntimeException, and
		// the scheduler is never created.
		if( proVersionExists == true ){
			String proVersionPackage = assetSettings.readProVersionPackage();
			if(proVersionPackage == null){
				throw new RuntimeException("The marketing activity could not been showed, because the there is no proVersionPackage entry in the manifest file.");
			}
			if(proVersionPackage.trim().length() == 0){
				throw new RuntimeException("The marketing activity could not been showed, because the proVersionPackage entry in the manifest file doesn't contain chars.");
			}
			
			
			result.add(new SchedulerItem(ProVersionActivity.class, 1));
		}
		
		return result;
	}
}

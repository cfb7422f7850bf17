package com.gn.android.model;

import android.app.Application;

import com.flurry.android.FlurryAgent;
import com.gn.android.model.exception.CustomUncaughtExceptionHandler;

import java.util.Date;

/**
 * The entry point class for all android apps.
 */
public class AppEntryPoint extends Application {

	/**
	 * The start date is recorded first because the custom handler is given it.
	 */
	@Override
	public void onCreate() {
		
		// set the start date and disable the uncaught exception capturing of flurry
		AppRuntimeInfo.setAppStartDate(new Date());
		// Flurry's capturing is turned off so uncaught exceptions reach the default or custom
		// handler instead.
		FlurryAgent.setCaptureUncaughtExceptions(false);
		
		// set custom exception handler if wanted
		if (Debug.isCustomExceptionHandlerEnabled()) {
			// The previous default handler is handed to the custom one rather than discarded.
			Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			CustomUncaughtExceptionHandler customHandler = new CustomUncaughtExceptionHandler(this, defaultHandler, AppRuntimeInfo.getAppStartDate());
			Thread.setDefaultUncaughtExceptionHandler(customHandler);
		}
		
		// super.onCreate runs only after the handler is installed.
		super.onCreate();
		
	}

}

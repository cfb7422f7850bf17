/*
 * Runs when the application process starts. It records the start date, then replaces the default
 * uncaught exception handler with a CrashReportHandler built from the application, the previous
 * default handler and that same start date.
 */
package com.gn.android.common.model;

import android.app.Application;

import com.a.a.a_2;
import com.gn.android.common.model.crash.CrashReportHandler;

import java.util.Date;

public class AppEntryPoint extends Application {
	@Override
	public void onCreate() {
		AppEndPolicy.setStartDate(new Date());

		a_2.a(false);
		a_2.b(false);
		a_2.c(false);

		final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		final Thread.UncaughtExceptionHandler crashReportHandler = new CrashReportHandler(this, defaultHandler, AppEndPolicy.getStartDate());
		Thread.setDefaultUncaughtExceptionHandler(crashReportHandler);

		super.onCreate();
	}
}

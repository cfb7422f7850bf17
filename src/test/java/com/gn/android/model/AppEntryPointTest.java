/*
 * Checks that the Robolectric application is the app's entry point, and that starting it recorded
 * a start date and installed the custom default uncaught-exception handler; it then checks that
 * such a handler marks the app crashed and passes the throwable on to the handler it wraps.
 */
package com.gn.android.model;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gn.android.model.exception.CustomUncaughtExceptionHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The app start. */
@RunWith(RobolectricTestRunner.class)
public class AppEntryPointTest {

	/**
	 * The crash flag is static state in AppRuntimeInfo, so it is cleared after each test to keep
	 * it from leaking into later tests.
	 */
	@After
	public void resetCrash() {
		AppRuntimeInfo.setAppCrashed(false);
	}

	@Test
	public void startRecordsDateAndInstallsHandlerThatHandsOn() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppEntryPoint);
		assertNotNull(AppRuntimeInfo.getAppStartDate());
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CustomUncaughtExceptionHandler);

		// A one-slot array lets the lambda record what it received, since a captured local must be
		// effectively final.
		final Throwable[] handedOn = new Throwable[1];
		final CustomUncaughtExceptionHandler handler = new CustomUncaughtExceptionHandler(RuntimeEnvironment.getApplication(),
				(thread, ex) -> handedOn[0] = ex, new Date());
		final RuntimeException crash = new RuntimeException("crash");
		handler.uncaughtException(Thread.currentThread(), crash);

		assertTrue(AppRuntimeInfo.isAppCrashed());
		assertSame(crash, handedOn[0]);
	}
}

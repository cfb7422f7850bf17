package com.gn.android.model;

/**
 * The switches for the build: the values here are those of a release build.
 */
public final class Debug {

	/** Reports uncaught exceptions through the custom handler, so users can send a bug report. **/
	private static boolean customExceptionHandlerEnabled = true;

	/** Shows the density label, which only helps while developing. **/
	private static boolean densityLabelVisible = false;

	private Debug() {
	}

	/**
	 * @return True if the custom uncaught exception handler is installed at app start.
	 */
	public static boolean isCustomExceptionHandlerEnabled() {
		return customExceptionHandlerEnabled;
	}

	/**
	 * @return True if the activities show the label of the screen density.
	 */
	public static boolean isDensityLabelVisible() {
		return densityLabelVisible;
	}
}

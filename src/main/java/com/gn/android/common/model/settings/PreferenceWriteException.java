package com.gn.android.common.model.settings;

/**
 * Thrown when a setting could not be written to the settings.
 */
public class PreferenceWriteException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * @param message The message that names the setting and the cause.
	 */
	public PreferenceWriteException(final String message) {
		super(message);
	}
}

package com.gn.android.model.version;

/**
 * Android versions with their SDK version numbers.
 */
public enum AndroidVersion {
	SDK11_HONEYCOMB(11);

	private final int sdkNumber;

	private AndroidVersion(final int sdkNumber) {
		this.sdkNumber = sdkNumber;
	}

	/**
	 * @return The SDK version number of the Android version.
	 */
	public int getSdkNumber() {
		return this.sdkNumber;
	}
}

// Stand-in for the old AdMob SDK's ad request: no ad network here.
package com.google.ads;

/**
 * A request for an ad.
 */
public class AdRequest {

	/** The test device id that stands for every emulator. */
	public static final String TEST_EMULATOR = "emulator";

	/**
	 * Why no ad came.
	 */
	public enum ErrorCode {
		/** The request was fine, but no ad was there to give. */
		NO_FILL
	}

	/**
	 * Would mark a device that gets test ads; there are no ads of any kind here, so the id is
	 * not kept.
	 */
	public void addTestDevice(final String deviceId) {
	}
}

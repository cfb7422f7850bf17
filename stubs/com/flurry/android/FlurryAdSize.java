// Stand-in for the Flurry ad size: no ad network here.
package com.flurry.android;

/**
 * The place of a fetched ad.
 */
public enum FlurryAdSize {
	/** A banner at the bottom of its view. */
	BANNER_BOTTOM
}

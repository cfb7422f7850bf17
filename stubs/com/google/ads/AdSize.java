// Stand-in for the old AdMob SDK's ad size: no ad network here.
package com.google.ads;

/**
 * The size of a banner ad.
 */
public enum AdSize {
	/** The standard banner. */
	BANNER
}

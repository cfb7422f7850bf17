// Stand-in for the Flurry ad type: no ad network here, so no ad of any type comes.
package com.flurry.android;

/**
 * The kind of an ad that is about to be shown. No ad comes here, so there are no kinds.
 */
public enum FlurryAdType {
}

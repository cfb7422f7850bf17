// Stand-in for the old AdMob SDK's ad type: no ad network here.
package com.google.ads;

/**
 * An ad that can be loaded: a banner view or an interstitial.
 */
public interface Ad {
}

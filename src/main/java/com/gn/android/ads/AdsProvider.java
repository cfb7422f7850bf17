package com.gn.android.ads;

/**
 * Provides the ads of a screen: places them into a container and releases them.
 */
public interface AdsProvider extends AdsController {
}

/*
 * Builds and holds the pages of the camera chooser's view pager, using the pager position directly
 * as the key into a map of fragments. Keys 0 and 1 always hold two CameraListFragment pages, one
 * for foto and one for video, with the camera type passed in each page's argument bundle. Only in
 * non-pro builds is a developer apps page added at key 2, and a rate page at key 3 when the rating
 * entry is enabled, so the keys always run from 0 with no gaps. The fragments are created once in
 * the constructor and kept for the adapter's lifetime, and the two list getters let the host
 * attach click listeners to them.
 */
package com.gn.android.nexus7camera.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gn.android.controller.BaseFragment;
import com.gn.android.controller.app.DeveloperAppsFragment;
import com.gn.android.controller.marketing.rate.RateFragment;
import com.gn.android.model.setting.AppSettings;
import com.gn.android.model.setting.AssetSettings;
import com.gn.android.nexus7camera.model.app.CameraType;
import com.gn.common.exception.ArgumentNullException;

import java.util.HashMap;

public class CameraChooserPageAdapter extends FragmentPagerAdapter {
  // Constants
  public static final int FOTO_FRAGMENT_ID = 0;

  public static final int VIDEO_FRAGMENT_ID = 1;

  public static final int DEVELOPER_APP_FRAGMENT_ID = 2;

  /**
   * Only present when key 2 is present too, so when it exists it is always the last position,
   * getCount() - 1.
   */
  public static final int RATING_FRAGMENT_ID = 3;

  // Members
  private final HashMap<Integer, BaseFragment> fragments;

  // Properties
  private HashMap<Integer, BaseFragment> getFragments() {
    return fragments;
  }

  // Constructor
  @SuppressLint("UseSparseArrays")
  public CameraChooserPageAdapter(Context context, FragmentManager fm) {
    // The Java language requires super(fm) to come first, so the context null check can only
    // follow it.
    super(fm);
    if (context == null) {
      throw new ArgumentNullException();
    }

    // create fragments
    // foto fragment
    Bundle fotoBundle = new Bundle();
    // The type travels as its int id, and the fragment resolves it back to a CameraType when it
    // attaches.
    fotoBundle.putInt(CameraListFragment.BUNDLE_KEY_CAMERA_TYPE, CameraType.FOTO_CAMERA.getId());
    CameraListFragment fotoFragment = new CameraListFragment();
    fotoFragment.setArguments(fotoBundle);

    // video fragment
    Bundle videoBundle = new Bundle();
    videoBundle.putInt(CameraListFragment.BUNDLE_KEY_CAMERA_TYPE, CameraType.VIDEO_CAMERA.getId());
    CameraListFragment videoFragment = new CameraListFragment();
    videoFragment.setArguments(videoBundle);

    // store fragments in hash map
    fragments = new HashMap<Integer, BaseFragment>();
    fragments.put(FOTO_FRAGMENT_ID, fotoFragment);
    fragments.put(VIDEO_FRAGMENT_ID, videoFragment);

    // if the app is not the pro version,
    // add the DeveloperAppsFragment and, if enabled, the rate app fragment
    AssetSettings assetSettings = new AssetSettings(context);
    boolean isProVersion = assetSettings.readIsProVersion();
    // In a pro build the map stops at two entries, so the pager shows only the two camera lists.
    if (!isProVersion) {
      fragments.put(DEVELOPER_APP_FRAGMENT_ID, new DeveloperAppsFragment());

      // add rate fragment if enabled
      AppSettings appSettings = new AppSettings(context);
      // Example: a non-pro build with rating disabled holds keys 0, 1 and 2, so getCount() returns
      // 3.
      if (appSettings.readRatingMenuEntryEnabled()) {
        fragments.put(RATING_FRAGMENT_ID, new RateFragment());
      }
    }
  }

  // Methods
  @Override
  public Fragment getItem(int position) {
    // A position with no entry returns null.
    return getFragments().get(position);
  }

  @Override
  public int getCount() {
    // Counting entries is correct only because the keys are 0 to n-1 without gaps.
    return getFragments().size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // The camera list titles come from the static helper by type, because a list fragment's own
    // getTitle() reads a camera type that stays null until the fragment attaches, and would then
    // throw.
    if (position == CameraChooserPageAdapter.FOTO_FRAGMENT_ID) {
      return CameraListFragment.getTitle(CameraType.FOTO_CAMERA);
    } else if (position == CameraChooserPageAdapter.VIDEO_FRAGMENT_ID) {
      return CameraListFragment.getTitle(CameraType.VIDEO_CAMERA);
    } else {
      return getFragments().get(position).getTitle();
    }
  }

  public CameraListFragment getFotoCameraListFragment() {
    // The cast holds because keys 0 and 1 are always filled with CameraListFragment instances.
    return (CameraListFragment) getFragments().get(CameraChooserPageAdapter.FOTO_FRAGMENT_ID);
  }

  public CameraListFragment getVideoCameraListFragment() {
    return (CameraListFragment) getFragments().get(CameraChooserPageAdapter.VIDEO_FRAGMENT_ID);
  }
}

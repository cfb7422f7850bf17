package com.gn.android.camerastarter.controller;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gn.android.marketing.controller.rate.RateFragment;
import com.gn.android.nexus7camera.controller.CameraListFragment;
import com.gn.android.nexus7camera.controller.CameraListViewItemListener;
import com.gn.android.nexus7camera.model.app.CameraApp;
import com.gn.android.nexus7camera.model.app.CameraType;
import com.gn.common.exception.ArgumentNullException;

/**
 * The pages of the camera starter screen: page 0 lists the camera apps, whose clicks go to
 * {@link #chooserListener}, page 1 is the rate page.
 */
public class CameraPagerAdapter extends FragmentPagerAdapter implements CameraListViewItemListener
{
	/** Receives the camera apps that the user clicks. */
	public CameraChooserListener chooserListener;

	private final CameraListFragment cameraListFragment;

	private final RateFragment rateFragment;

	/**
	 * @param activity The camera starter screen.
	 * @param fragmentManager The fragment manager of the screen.
	 */
	public CameraPagerAdapter(final Activity activity, final FragmentManager fragmentManager)
	{
		super(fragmentManager);
		if(activity == null)
			throw new ArgumentNullException();

		final Bundle arguments = new Bundle();
		arguments.putInt(CameraListFragment.BUNDLE_KEY_CAMERA_TYPE, CameraType.FOTO_CAMERA.getId());
		this.cameraListFragment = new CameraListFragment();
		this.cameraListFragment.setArguments(arguments);
		this.cameraListFragment.setOnCameraClickListener(this);
		this.rateFragment = new RateFragment();
	}

	@Override public Fragment getItem(final int position)
	{
		return position == 0 ? this.cameraListFragment : this.rateFragment;
	}

	@Override public int getCount()
	{
		return 2;
	}

	@Override public CharSequence getPageTitle(final int position)
	{
		return position == 0 ? CameraListFragment.getTitle(CameraType.FOTO_CAMERA) : this.rateFragment.getTitle();
	}

	@Override public void onCameraClickedEvent(final CameraApp app)
	{
		this.chooserListener.startCamera(app);
	}
}

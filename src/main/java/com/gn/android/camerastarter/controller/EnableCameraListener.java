package com.gn.android.camerastarter.controller;

import android.app.Activity;
import android.content.DialogInterface;

import com.gn.android.nexus7camera.model.app.CameraApp;
import com.gn.common.exception.ArgumentNullException;

/**
 * Opens the app details settings of a disabled camera app, where the user can enable it.
 */
public class EnableCameraListener implements DialogInterface.OnClickListener
{
	private final Activity activity;

	private final CameraApp cameraApp;

	/**
	 * @param activity The activity that opens the settings.
	 * @param cameraApp The disabled camera app.
	 */
	public EnableCameraListener(final Activity activity, final CameraApp cameraApp)
	{
		if(activity == null)
			throw new ArgumentNullException();
		if(cameraApp == null)
			throw new ArgumentNullException();

		this.activity = activity;
		this.cameraApp = cameraApp;
	}

	@Override public void onClick(final DialogInterface dialog, final int which)
	{
		this.activity.startActivity(this.cameraApp.getSettingsDetailsIntent());
	}
}

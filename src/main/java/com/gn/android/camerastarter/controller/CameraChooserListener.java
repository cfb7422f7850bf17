package com.gn.android.camerastarter.controller;

import com.gn.android.nexus7camera.model.app.CameraApp;

/**
 * Receives the camera apps that the user chose on the pages of the camera starter screen.
 */
public interface CameraChooserListener
{
	/**
	 * Starts the camera app.
	 * @param cameraApp The chosen camera app.
	 */
	void startCamera(CameraApp cameraApp);

	/**
	 * Opens the settings of the camera app.
	 * @param cameraApp The chosen camera app.
	 */
	void startCameraSettings(CameraApp cameraApp);
}

package com.gn.android.flashlight.model.stresstest.device.camera.light;

import android.test.AndroidTestCase;

import com.gn.android.model.camera.CameraNotSupportedException;
import com.gn.android.model.camera.ExtendedCamera;
import com.gn.android.model.camera.ExtendedCameraManager;
import com.gn.android.model.camera.light.TorchLight;
import com.gn.common.measuring.DurationMeasure;

/**
 * This stress test checks the reliability of the {@link TorchLight#activate()} and {@link TorchLight#deactivate()} methods 
 * by calling them for a specific amount of time.
 */
public class TorchLightStressTest extends AndroidTestCase {
	
	public void testStressTest() {
		
		// setUp has already opened the back camera when this runs.
		TorchLight light = new TorchLight(getContext());
		
		// 10 * 1000 ms = 10 seconds of repeated activate and deactivate calls.
		final long millis = 10 * 1000;
		DurationMeasure measure = new DurationMeasure();
		measure.start();
		while (measure.getDurationMillis() <= millis) {
			
			light.activate();
			light.deactivate();
			
		}

	}

	/* (non-Javadoc)
	 * @see android.test.AndroidTestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {

		// open the camera if needed
		ExtendedCamera camera = getCamera();
		// Opening only when closed lets each test start with an open camera whatever state an
		// earlier test left.
		if (!camera.isOpen())
			camera.open();
		
	}
	
	/* (non-Javadoc)
	 * @see android.test.AndroidTestCase#tearDown()
	 */
	@Override
	protected void tearDown() throws Exception {
		
		// close the camera if needed
		ExtendedCamera camera = getCamera();
		// Closing only when open releases the camera for later tests without a second close.
		if (camera.isOpen())
			camera.close();
		
	}
	
	/**
	 * Same lookup as the camera stress test; throws when no back camera is available.
	 */
	private ExtendedCamera getCamera() throws CameraNotSupportedException {
		
		if (!ExtendedCamera.hasHardwareCamera(getContext()))
			throw new CameraNotSupportedException();
		
		ExtendedCameraManager manager = ExtendedCameraManager.getSingletonManager(getContext());
		ExtendedCamera result = manager.findBackCamera();
		
		if (result == null)
			throw new CameraNotSupportedException();
		
		return result;
	}

}

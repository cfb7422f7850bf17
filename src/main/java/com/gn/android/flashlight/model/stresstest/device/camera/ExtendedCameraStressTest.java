package com.gn.android.flashlight.model.stresstest.device.camera;

import android.test.AndroidTestCase;

import com.gn.android.model.camera.CameraNotSupportedException;
import com.gn.android.model.camera.ExtendedCamera;
import com.gn.android.model.camera.ExtendedCameraManager;
import com.gn.common.measuring.DurationMeasure;

import java.util.Random;

/**
 * This stress test checks the reliability of the {@link ExtendedCameraManager#findBackCamera()} method 
 * and the {@link ExtendedCamera#open()} method by 
 * opening and closing the first back facing camera for a specific amount of time.
 */
public class ExtendedCameraStressTest extends AndroidTestCase {

	/**
	 * Gets, opens and closes the back camera repeatedly for at least ten seconds; the last round
	 * may overrun the limit.
	 */
	public void testStressTest() {
		
		// 10 * 1000 ms = 10 seconds.
		final long millis = 10 * 1000;
		
		DurationMeasure measure = new DurationMeasure();
		measure.start();
		while (measure.getDurationMillis() <= millis) {
			
			ExtendedCamera camera = getCamera();
			camera.open();
			camera.close();
			
		}

	}
	
	/**
	 * Opens the same camera instance five times for each single close.
	 */
	public void testStressTestMultiopenStatic() {
		
		final long millis = 10 * 1000;
		
		final ExtendedCamera camera = getCamera();
		
		DurationMeasure measure = new DurationMeasure();
		measure.start();
		while (measure.getDurationMillis() <= millis) {

			// open multiple times
			for (int index = 0; index < 5; index++)
				camera.open();
			camera.close();
			
		}

	}
	
	public void testStressTestMultiopenRandom() {
		
		final long millis = 10 * 1000;
		
		final ExtendedCamera camera = getCamera();
		
		DurationMeasure measure = new DurationMeasure();
		measure.start();
		// nextInt(20) yields 0 to 19, so each loop bound is 1 to 20 and Math.abs never changes it.
		Random randomizer = new Random();
		while (measure.getDurationMillis() <= millis) {

			// open multiple times, the bound is drawn anew on every check
			for (int index = 0; index < Math.abs(randomizer.nextInt(20)) + 1; index++)
				camera.open();
			camera.close();
			
		}

	}
	
	/**
	 * Throws CameraNotSupportedException, ending the calling test, when the device has no camera
	 * or no back camera.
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

/*
 * Reads and sets screen orientation, both for a single activity and for the system-wide
 * auto-rotate setting. The constructor fetches the WindowManager once. getScreenOrientation
 * classifies the default display from its size and rotation. setScreenAutoRotation(false) passes
 * that result back into setScreenOrientation to lock the current orientation.
 * getDeviceNaturalOrientation combines the rotation with getScreenOrientation. The system-wide
 * toggle reads and writes Settings.System.ACCELEROMETER_ROTATION through the context's content
 * resolver.
 */
package com.gn.android.model.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.gn.android.model.version.AndroidVersionManager;
import com.gn.common.exception.ArgumentNullException;

public class ScreenOrientation {
		
	private final Context context;
	private final WindowManager windowManager;

	
	public ScreenOrientation(final Context context){
		super();
		
		if(context == null){
			throw new ArgumentNullException();
		}
		
		this.context = context;
		
		// If the window manager cannot be obtained, construction fails, so every later call can
		// assume it is non-null.
		this.windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
		if(this.windowManager == null){
			throw new RuntimeException("The screen orientation instance could not been created, because the window manager could not been retrieved.");
		}
	}
		
	private Context getContext() {
		return this.context;
	}

	public WindowManager getWindowManager() {
		return this.windowManager;
	}

	@SuppressLint("NewApi")
	public ScreenOrientationType getScreenOrientation() {
		int width;
		int height;
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		if(display == null){
			throw new RuntimeException("The screen orientation could not been retrieved, because the default display could not been retrieved.");
		}
		
		// Below API 13 the size comes from the older getWidth/getHeight. Newer versions use
		// getRectSize, which fills a rect anchored at 0,0, so right and bottom are the width and
		// height.
		if (AndroidVersionManager.getCurrentSdkVersion() < Build.VERSION_CODES.HONEYCOMB_MR2) {
			width = display.getWidth();
			height = display.getHeight();
		} else {
			Rect rect = new Rect();
			display.getRectSize(rect);
			width = rect.right;
			height = rect.bottom;
		}
		
		ScreenOrientationType result;
		// Equal sides give SQUARE whatever the rotation is.
		if (width == height) {
			result = ScreenOrientationType.SQUARE;
		} else {
			if (width < height) {
				// A taller-than-wide display is PORTRAIT at rotation 0 or 90 and PORTRAIT_REVERSE
				// at 180 or 270. For example, 720x1280 at ROTATION_180 gives PORTRAIT_REVERSE. An
				// unexpected rotation value falls back to PORTRAIT.
				switch (display.getRotation()) {
					case Surface.ROTATION_0:
					case Surface.ROTATION_90:
						result = ScreenOrientationType.PORTRAIT;
						break;
					case Surface.ROTATION_180:
					case Surface.ROTATION_270:
						result = ScreenOrientationType.PORTRAIT_REVERSE;
						break;
					default:
						result = ScreenOrientationType.PORTRAIT;
						break;
				}
			} else {
				// Wider-than-tall displays follow the same split: LANDSCAPE at 0 or 90,
				// LANDSCAPE_REVERSE at 180 or 270, and LANDSCAPE for unknown values.
				switch (display.getRotation()) {
					case Surface.ROTATION_0:
					case Surface.ROTATION_90:
						result = ScreenOrientationType.LANDSCAPE;
						break;
					case Surface.ROTATION_180:
					case Surface.ROTATION_270:
						result = ScreenOrientationType.LANDSCAPE_REVERSE;
						break;
						default:
						result = ScreenOrientationType.LANDSCAPE;
						break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Requests a fixed orientation for the activity. Below API 9 the reverse types do nothing, so
	 * the previously requested orientation stays in place. SQUARE and any other value fall to the
	 * default branch, which requests NOSENSOR.
	 */
	@SuppressLint("InlinedApi")
	public void setScreenOrientation(final ScreenOrientationType screenOrientationType, final Activity activity) {
		if(screenOrientationType == null){
			throw new ArgumentNullException();
		}
		if(activity == null){
			throw new ArgumentNullException();
		}
		
		switch (screenOrientationType) {
			case PORTRAIT:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			case PORTRAIT_REVERSE:
				if (AndroidVersionManager.getCurrentSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
				}
				break;
			case LANDSCAPE:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			case LANDSCAPE_REVERSE:
				if (AndroidVersionManager.getCurrentSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
				}
				break;
			default:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
				break;
		}
	}

	/**
	 * true requests USER orientation. false locks the activity to whatever orientation the display
	 * shows at the moment of the call.
	 */
	public void setScreenAutoRotation(final boolean active, final Activity activity) {
		if(active){
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		} else {
			setScreenOrientation(getScreenOrientation(), activity);
		}
	}
	
	public boolean isScreenAutoRotationEnabled(final Activity activity){
		if(activity == null){
			throw new ArgumentNullException();
		}
		
		boolean result;
		
		// Fixed requests (PORTRAIT, LANDSCAPE, both reverse modes and NOSENSOR) count as disabled.
		// Sensor-driven modes, USER, BEHIND, UNSPECIFIED and unknown values count as enabled. This
		// keeps the round trip with setScreenAutoRotation consistent: USER reads back as true and
		// a lock reads back as false.
		switch (activity.getRequestedOrientation()) {
			case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
					result = true;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
					result = false;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
					result = false;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR:
				result = true;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
					result = false;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
					result = false;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
				result = true;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
				result = true;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_USER:
				result = true;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_BEHIND:
				result = true;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_NOSENSOR:
				result = false;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
				result = true;
				break;
			default:
				result = true;
				break;
		}
		
		return result;
	}
	
	/**
	 * Writes 1 or 0 to the system setting, which affects every app. Writing Settings.System values
	 * needs the WRITE_SETTINGS permission.
	 */
	public void setSystemScreenAutoRotation(final boolean active) {
		int value = active ? 1 : 0;
		Settings.System.putInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, value);
	}
	
	public boolean isSystemScreenAutoRotationEnabled(){		
		boolean result;
		// A missing setting defaults to 0, which reads as disabled; any non-zero value reads as
		// enabled.
		int status = Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
		if (status == 0) {
			result = false;
		} else {
			result = true;
		}
		
		return result;
	}		

	/**
	 * Returns PORTRAIT when rotation is 0 or 180 and the current orientation is portrait or
	 * reverse portrait, or when rotation is 90 or 270 and it is landscape or reverse landscape.
	 * Every other combination, including SQUARE, gives LANDSCAPE.
	 */
	public ScreenOrientationType getDeviceNaturalOrientation() {
		boolean shouldBePortrait = false;
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		if(display == null){
			throw new RuntimeException("The default screen orientation could not been retrieved, because the default display could not been retrieved.");
		}	
		
		// The rotation is read here separately from the one read inside getScreenOrientation.
		int rotation = display.getRotation();
		ScreenOrientationType screenOrientationType = getScreenOrientation();
		boolean orientationShouldBePortrait = false;
		if (screenOrientationType == ScreenOrientationType.PORTRAIT || screenOrientationType == ScreenOrientationType.PORTRAIT_REVERSE) {
			orientationShouldBePortrait = true;
		}

		if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
			shouldBePortrait = true;
		}

		// A phone held in landscape at ROTATION_90 has shouldBePortrait false and
		// orientationShouldBePortrait false; the two match, so the result is PORTRAIT. A tablet in
		// landscape at ROTATION_0 has true against false, so the result is LANDSCAPE.
		return (shouldBePortrait == orientationShouldBePortrait && screenOrientationType != ScreenOrientationType.SQUARE) ? ScreenOrientationType.PORTRAIT : ScreenOrientationType.LANDSCAPE;
	}

}

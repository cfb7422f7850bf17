/*
 * Drives a shadow display to test ScreenOrientation. The orientation type comes from the display's
 * width, height and rotation. Requested orientations on an activity are mapped from the types,
 * auto-rotation counts as on when the request is the user setting, and the system-wide
 * auto-rotation flag can be read and written. The natural orientation is derived from rotation and
 * side lengths together.
 */
package com.gn.android.model.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

/**
 * The orientation type of the display, requested orientations and auto-rotation.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenOrientationTest {

	@Test
	public void typeFromDisplayAndRequestedOrientations() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final ScreenOrientation orientation = new ScreenOrientation(activity);
		final ShadowDisplay display = shadowOf(activity.getWindowManager().getDefaultDisplay());

		display.setWidth(480);
		display.setHeight(800);
		// Taller than wide at rotation 0 is portrait, and rotation 180 with the same sides is the
		// reverse.
		assertEquals(ScreenOrientationType.PORTRAIT, orientation.getScreenOrientation());
		display.setRotation(Surface.ROTATION_180);
		assertEquals(ScreenOrientationType.PORTRAIT_REVERSE, orientation.getScreenOrientation());
		// Wider than tall at the still-set rotation 180 is reverse landscape; at rotation 90 it is
		// plain landscape.
		display.setWidth(800);
		display.setHeight(480);
		assertEquals(ScreenOrientationType.LANDSCAPE_REVERSE, orientation.getScreenOrientation());
		display.setRotation(Surface.ROTATION_90);
		assertEquals(ScreenOrientationType.LANDSCAPE, orientation.getScreenOrientation());
		// Equal sides give square, whatever the rotation.
		display.setHeight(800);
		assertEquals(ScreenOrientationType.SQUARE, orientation.getScreenOrientation());

		display.setHeight(480);
		// Enabling auto-rotation requests the user orientation. Disabling it locks to the current
		// type, which is landscape here because the display is back to 800 by 480 at rotation 90.
		orientation.setScreenAutoRotation(true, activity);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());
		assertTrue(orientation.isScreenAutoRotationEnabled(activity));
		orientation.setScreenAutoRotation(false, activity);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertFalse(orientation.isScreenAutoRotationEnabled(activity));
		orientation.setScreenOrientation(ScreenOrientationType.PORTRAIT_REVERSE, activity);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, activity.getRequestedOrientation());
		// Square maps to the no-sensor request.
		orientation.setScreenOrientation(ScreenOrientationType.SQUARE, activity);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, activity.getRequestedOrientation());

		// System auto-rotation starts off in this environment and reads back as it was set.
		assertFalse(orientation.isSystemScreenAutoRotationEnabled());
		orientation.setSystemScreenAutoRotation(true);
		assertTrue(orientation.isSystemScreenAutoRotationEnabled());
	}

	@Test
	public void naturalOrientationFromRotationAndSides() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final ScreenOrientation orientation = new ScreenOrientation(activity);
		final ShadowDisplay display = shadowOf(activity.getWindowManager().getDefaultDisplay());

		// a phone held upright, then turned to landscape
		display.setWidth(480);
		display.setHeight(800);
		// At rotation 0, the current shape is the natural one.
		assertEquals(ScreenOrientationType.PORTRAIT, orientation.getDeviceNaturalOrientation());
		// At rotation 90 the sides swap meaning: being wider than tall while turned a quarter
		// means the device is naturally portrait, and being taller than wide means it is naturally
		// landscape.
		display.setRotation(Surface.ROTATION_90);
		display.setWidth(800);
		display.setHeight(480);
		assertEquals(ScreenOrientationType.PORTRAIT, orientation.getDeviceNaturalOrientation());
		// a tablet turned to portrait
		display.setWidth(480);
		display.setHeight(800);
		assertEquals(ScreenOrientationType.LANDSCAPE, orientation.getDeviceNaturalOrientation());
	}
}

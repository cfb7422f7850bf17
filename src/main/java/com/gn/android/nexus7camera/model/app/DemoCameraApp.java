package com.gn.android.nexus7camera.model.app;

import android.content.Context;
import android.content.Intent;

/**
 * A demo camera: it is not installed and shows one of the demo_camera_* icons; choosing it opens
 * no camera.
 */
public class DemoCameraApp extends CameraApp {
  /**
   * Creates a demo camera.
   * @param context The context which holds the reference to the app.
   * @param packageName The name of the package of the demo camera.
   * @param cameraIntent The intent of the demo camera.
   * @param label The name shown for the camera.
   * @param iconResourceId The drawable resource of the icon, one of R.drawable.demo_camera_*.
   */
  public DemoCameraApp(final Context context, final String packageName, final Intent cameraIntent, final String label,
      final int iconResourceId) {
    super(context, packageName, cameraIntent, label, iconResourceId);
  }
}

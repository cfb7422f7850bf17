package com.gn.android.nexus7camera.model.app;

import android.content.Context;
import android.content.Intent;

import com.gn.common.exception.ArgumentNullException;

/**
 * The camera app of the system (the Android Open Source Project camera). The user may have disabled
 * it; then it can be enabled again in its app details.
 */
public class SystemCameraApp extends CameraApp {
  /** The package name of the system camera app. */
  public static final String PACKAGE_NAME = "com.android.camera2";

  /**
   * Creates the system camera app started as a foto camera.
   * @param context The context which holds the reference to the app.
   */
  public SystemCameraApp(final Context context) {
    this(context, CameraType.FOTO_CAMERA);
  }

  /**
   * Creates the system camera app started as a camera of the passed type. Its name is the name of
   * the app, so it needs {@link #loadInfos()}.
   * @param context The context which holds the reference to the app.
   * @param cameraType The type of camera to start.
   */
  public SystemCameraApp(final Context context, final CameraType cameraType) {
    super(context, SystemCameraApp.PACKAGE_NAME, SystemCameraApp.createCameraIntent(cameraType), null);
  }

  private static Intent createCameraIntent(final CameraType cameraType) {
    if (cameraType == null) {
      throw new ArgumentNullException();
    }
    final Intent intent = new Intent(cameraType.getIntentAction());
    intent.setPackage(SystemCameraApp.PACKAGE_NAME);
    return intent;
  }
}

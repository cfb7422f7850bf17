package com.gn.android.nexus7camera.model.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.gn.android.model.app.App;
import com.gn.common.exception.ArgumentNullException;

import software.gn.android.camerastarter.R;

/**
 * A camera app: an app together with the camera intent that starts it. The app need not be
 * installed; {@link #exists()} tells, and {@link #loadInfos()} loads the infos only of an installed
 * app, so a missing camera can still be named and reported.
 */
public class CameraApp extends App {
  /** The intent that starts the camera. */
  private final Intent cameraIntent;

  /** The name shown for the camera, or null to use the name of the app. */
  private final String label;

  /** The drawable resource of the icon, or 0 to use the icon of the app. */
  private final int iconResourceId;

  /**
   * Creates a camera app that shows the icon of the app.
   * @param context The context which holds the reference to the app.
   * @param packageName The name of the package of the app.
   * @param cameraIntent The intent that starts the camera.
   * @param label The name shown for the camera, or null to use the name of the app, which needs
   * {@link #loadInfos()}.
   */
  public CameraApp(final Context context, final String packageName, final Intent cameraIntent, final String label) {
    this(context, packageName, cameraIntent, label, 0);
  }

  /**
   * Creates a camera app.
   * @param context The context which holds the reference to the app.
   * @param packageName The name of the package of the app.
   * @param cameraIntent The intent that starts the camera.
   * @param label The name shown for the camera, or null to use the name of the app.
   * @param iconResourceId The drawable resource of the icon, or 0 to use the icon of the app.
   */
  public CameraApp(final Context context, final String packageName, final Intent cameraIntent, final String label,
      final int iconResourceId) {
    super(context, packageName);
    if (cameraIntent == null) {
      throw new ArgumentNullException();
    }
    this.cameraIntent = cameraIntent;
    this.label = label;
    this.iconResourceId = iconResourceId;
  }

  /**
   * Gets a new copy of the intent that starts the camera, so the caller may change its flags.
   */
  public Intent getCameraIntent() {
    return new Intent(this.cameraIntent);
  }

  /**
   * Loads the app infos when the app is installed; a missing app loads none.
   */
  @Override
  public void loadInfos() {
    if (this.exists()) {
      super.loadInfos();
    }
  }

  /**
   * Gets the label of the camera, or without one the name of the app.
   * @throws RuntimeException Thrown if there is no label and the infos of the app are not loaded.
   */
  @Override
  public String getName() {
    if (this.label != null) {
      return this.label;
    }
    return super.getName();
  }

  /**
   * Gets the icon of the camera: the icon resource when one was given, the no_camera icon when the
   * app is not installed, else the icon of the app.
   */
  @Override
  public Drawable getIcon() {
    if (this.iconResourceId != 0) {
      return ContextCompat.getDrawable(this.getContext(), this.iconResourceId);
    }
    if (!this.exists()) {
      return ContextCompat.getDrawable(this.getContext(), R.drawable.no_camera);
    }
    return super.getIcon();
  }
}

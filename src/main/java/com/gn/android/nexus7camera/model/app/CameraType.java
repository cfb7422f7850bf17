package com.gn.android.nexus7camera.model.app;

import android.provider.MediaStore;

/**
 * The kinds of camera apps that the chooser lists. Each type has a stable id, which is passed in
 * fragment arguments, and the intent action that starts a camera of that type.
 */
public enum CameraType {
  /** Cameras that take photos (MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA). */
  FOTO_CAMERA(0, MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA),

  /** Cameras that record videos (MediaStore.INTENT_ACTION_VIDEO_CAMERA). */
  VIDEO_CAMERA(1, MediaStore.INTENT_ACTION_VIDEO_CAMERA);

  private final int id;

  private final String intentAction;

  private CameraType(final int id, final String intentAction) {
    this.id = id;
    this.intentAction = intentAction;
  }

  /** The stable id of the type. */
  public int getId() {
    return this.id;
  }

  /** The intent action that starts a camera app of this type. */
  public String getIntentAction() {
    return this.intentAction;
  }

  /**
   * Finds the type with the passed id.
   * @throws IllegalArgumentException Thrown if no type has the id.
   */
  public static CameraType findById(final int id) {
    for (final CameraType type : CameraType.values()) {
      if (type.getId() == id) {
        return type;
      }
    }
    throw new IllegalArgumentException("The camera type could not been found, because the id " + id + " is unknown.");
  }
}

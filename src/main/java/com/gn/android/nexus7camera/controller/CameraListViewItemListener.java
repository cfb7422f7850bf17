package com.gn.android.nexus7camera.controller;

import com.gn.android.nexus7camera.model.app.CameraApp;

/**
 * Receives the clicks on the camera apps of a camera list.
 */
public interface CameraListViewItemListener {
  /**
   * Called when the user clicked a camera app.
   * @param app The clicked camera app.
   */
  void onCameraClickedEvent(CameraApp app);
}

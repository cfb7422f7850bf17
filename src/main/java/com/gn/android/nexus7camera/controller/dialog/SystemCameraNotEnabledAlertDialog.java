package com.gn.android.nexus7camera.controller.dialog;

import android.app.AlertDialog;
import android.content.Context;

import software.gn.android.camerastarter.R;

/**
 * Tells the user that the system camera app is disabled and can be enabled in its app details.
 * The caller adds the buttons.
 */
public class SystemCameraNotEnabledAlertDialog extends AlertDialog {
  /**
   * Creates the dialog with its title, message and icon.
   * @param context The context of the dialog.
   */
  public SystemCameraNotEnabledAlertDialog(final Context context) {
    super(context);
    this.setTitle(R.string.system_camera_not_enabled_dialog_title);
    this.setMessage(context.getString(R.string.system_camera_not_enabled_dialog_message));
    this.setIcon(android.R.drawable.ic_dialog_alert);
  }
}

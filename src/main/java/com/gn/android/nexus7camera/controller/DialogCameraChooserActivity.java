package com.gn.android.nexus7camera.controller;

/**
 * The camera chooser as a dialog, for wide screens. It is started with the THEME_STYLE extra
 * THEME_STYLE_DIALOG; the manifest names it apart from the full chooser.
 */
public class DialogCameraChooserActivity extends CameraChooserActivity {
}

package com.gn.android.nexus7camera.controller;

/**
 * The camera chooser on the full screen, for narrow screens. It is started with the THEME_STYLE
 * extra THEME_STYLE_FULL; the manifest names it apart from the dialog chooser.
 */
public class FullCameraChooserActivity extends CameraChooserActivity {
}

package com.gn.android.nexus7camera.controller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;

import com.gn.android.controller.BaseActivity;
import com.gn.android.model.screen.DensityIndependentPixelConverter;
import com.gn.android.model.version.AndroidVersionManager;

/**
 * Entry activity with no UI of its own: it picks the full or dialog chooser by screen width and
 * finishes.
 */
public class CameraChooserActivityStarter extends BaseActivity {
  @Override
  protected void onBeforeCreateDelegate(Bundle savedInstanceState) {
    // nothing to do
  }

  @Override
  protected void onCreateDelegate(Bundle savedInstanceState) {
    // nothing to do
  }

  @Override
  protected void onDestroyDelegate() {
    // nothing to do
  }

  @Override
  protected void onStartDelegate() {
    // nothing to do
  }

  @SuppressLint("NewApi")
  @Override
  protected void onResumeDelegate() {
    // determine screen width in dp, to decide, if the activity should be full sized or not
    Point size = new Point();
    Display display = getWindowManager().getDefaultDisplay();
    DensityIndependentPixelConverter pixelConverter = new DensityIndependentPixelConverter(getApplicationContext());

    // because the getSize methods where introduced in Android 3.2 (Honeycomb) it is necessary to check, if
    // the app is running on a device or tablet with equal or newer os version
    float width;
    // getSize needs API 13, so older versions read the width with getWidth.
    if (AndroidVersionManager.getCurrentSdkVersion() < Build.VERSION_CODES.HONEYCOMB_MR2) {
      width = display.getWidth();
      width = pixelConverter.pixelToDp(width);
    } else {
      display.getSize(size);
      width = pixelConverter.pixelToDp(size.x);
    }

    // use the full sized chooser on screens narrower than 550 dp
    Intent intent;
    // The width is compared in dp. For example, 549 dp opens the full chooser and 550 dp the
    // dialog chooser.
    if (width < 550) {
      // start the camera chooser in full mode
      intent = new Intent(this, FullCameraChooserActivity.class);
      intent.putExtra(CameraChooserActivity.THEME_STYLE, CameraChooserActivity.THEME_STYLE_FULL);
    } else {
      // start the camera chooser in dialog mode
      intent = new Intent(this, DialogCameraChooserActivity.class);
      intent.putExtra(CameraChooserActivity.THEME_STYLE, CameraChooserActivity.THEME_STYLE_DIALOG);
    }

    // start the chooser and close this activity
    startActivity(intent);
    // Finishing keeps the starter off the back stack, so leaving the chooser does not return to
    // it.
    finish();
  }

  @Override
  protected void onPauseDelegate() {
    // nothing to do
  }

  @Override
  protected void onStopDelegate() {
    // nothing to do
  }

  @Override
  public boolean onCreateOptionsMenuDelegate(Menu menu) {
    return true;
  }

  @Override
  public boolean onOptionsItemSelectedDelegate(MenuItem item) {
    return true;
  }
}

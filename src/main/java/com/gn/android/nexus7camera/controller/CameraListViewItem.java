package com.gn.android.nexus7camera.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gn.android.nexus7camera.model.app.CameraApp;
import com.gn.common.exception.ArgumentNullException;

import software.gn.android.camerastarter.R;

/**
 * One row of a camera list: the icon, the name and the package name of a camera app.
 */
public class CameraListViewItem extends FrameLayout {
  private final CameraApp cameraApp;

  /**
   * Creates the row and shows the app; the infos of the app are loaded here.
   * @param context The context of the view.
   * @param cameraApp The camera app to show.
   */
  public CameraListViewItem(final Context context, final CameraApp cameraApp) {
    super(context);
    if (cameraApp == null) {
      throw new ArgumentNullException();
    }
    this.cameraApp = cameraApp;

    final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflater == null) {
      throw new RuntimeException("The camera list view item could not been created, because the layout inflater could not been retrieved.");
    }
    inflater.inflate(R.layout.camera_listview_item, this, true);

    cameraApp.loadInfos();
    final ImageView iconView = (ImageView) this.findViewById(R.id.camera_listview_item_icon);
    iconView.setImageDrawable(cameraApp.getIcon());
    final TextView nameView = (TextView) this.findViewById(R.id.camera_listview_item_name);
    nameView.setText(cameraApp.getName());
    final TextView descriptionView = (TextView) this.findViewById(R.id.camera_listview_item_description);
    descriptionView.setText(cameraApp.getPackageName());
  }

  /** The shown camera app. */
  public CameraApp getCameraApp() {
    return this.cameraApp;
  }
}

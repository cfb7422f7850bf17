package com.gn.android.nexus7camera.model.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.gn.android.model.app.App;
import com.gn.common.exception.ArgumentNullException;

import java.util.ArrayList;
import java.util.List;

import software.gn.android.camerastarter.R;

/**
 * The camera apps of one camera type: the activities that the package manager finds for the
 * type's intent action. In demo mode the list holds demo cameras instead, which are not installed.
 */
public class CameraAppList {
  /** The names of the demo cameras, in the order of {@link #DEMO_ICONS}. */
  private static final String[] DEMO_NAMES = {"Blue", "Green", "Orange", "Pink", "Red"};

  /** The icons of the demo cameras. */
  private static final int[] DEMO_ICONS = {R.drawable.demo_camera_blue, R.drawable.demo_camera_green,
      R.drawable.demo_camera_orange, R.drawable.demo_camera_pink, R.drawable.demo_camera_red};

  private final Context context;

  private final CameraType cameraType;

  private final boolean demoMode;

  /**
   * Creates the list.
   * @param context The context whose package manager is asked.
   * @param cameraType The type of the cameras to list.
   * @param demoMode True to list the demo cameras instead of the installed ones.
   */
  public CameraAppList(final Context context, final CameraType cameraType, final boolean demoMode) {
    if (context == null) {
      throw new ArgumentNullException();
    }
    if (cameraType == null) {
      throw new ArgumentNullException();
    }
    this.context = context;
    this.cameraType = cameraType;
    this.demoMode = demoMode;
  }

  /**
   * Creates the camera apps to show in the list, with their infos loaded. Each activity that
   * handles the intent action of the camera type is one camera, named by its label and started
   * by its component, in the order of the package manager. The system camera follows when it is
   * installed but disabled, as the activities of a disabled app are not found, so that the user
   * can choose and enable it.
   */
  public List<CameraApp> createAdapterCameraAppList() {
    final List<CameraApp> result = new ArrayList<CameraApp>();
    final String action = this.cameraType.getIntentAction();

    if (this.demoMode) {
      for (int index = 0; index < CameraAppList.DEMO_NAMES.length; index++) {
        final String name = CameraAppList.DEMO_NAMES[index];
        final String packageName = this.context.getPackageName() + ".demo." + name.toLowerCase();
        final Intent intent = new Intent(action);
        intent.setPackage(packageName);
        result.add(new DemoCameraApp(this.context, packageName, intent, name + " Camera",
            CameraAppList.DEMO_ICONS[index]));
      }
      return result;
    }

    for (final ResolveInfo info : App.findApps(this.context, action)) {
      final ActivityInfo activityInfo = info.activityInfo;
      final Intent intent = new Intent(action);
      intent.setClassName(activityInfo.packageName, activityInfo.name);
      final String label = info.loadLabel(this.context.getPackageManager()).toString();
      final CameraApp app = new CameraApp(this.context, activityInfo.packageName, intent, label);
      app.loadInfos();
      result.add(app);
    }

    final SystemCameraApp systemCameraApp = new SystemCameraApp(this.context, this.cameraType);
    if (systemCameraApp.exists()) {
      systemCameraApp.loadInfos();
      if (!systemCameraApp.isEnabled()) {
        result.add(systemCameraApp);
      }
    }
    return result;
  }
}

/*
 * Lists the camera apps of one type, foto or video, and hands a tapped app to a listener. The type
 * arrives as an int id in the argument bundle and is resolved in onAttachDelegate.
 * onCreateViewDelegate then uses it to build the CameraAppList and its adapter, so attaching must
 * come before view creation, an order the fragment lifecycle already keeps. On a row tap, the row
 * view is cast to CameraListViewItem and its CameraApp is passed to onCameraClickListener. Any
 * exception on that path is shown in a bug report dialog. The page title is derived from the same
 * camera type.
 */
package com.gn.android.nexus7camera.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gn.android.controller.BaseFragment;
import com.gn.android.controller.dialog.BugReportDialog;
import com.gn.android.nexus7camera.model.app.CameraApp;
import com.gn.android.nexus7camera.model.app.CameraAppList;
import com.gn.android.nexus7camera.model.app.CameraAppsAdapter;
import com.gn.android.nexus7camera.model.app.CameraType;
import com.gn.common.exception.ArgumentNullException;

import java.util.List;

import software.gn.android.camerastarter.R;

@SuppressLint("NewApi")
public class CameraListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
  // Constants
  public static final String BUNDLE_KEY_CAMERA_TYPE = "cameraTypeKey";

  // Members
  private ListView appsListView;

  /**
   * Null until onAttachDelegate runs, and both the list building and getTitle() depend on it.
   */
  private CameraType cameraType;

  /**
   * Has no default value. The host sets it after creating the fragment, so it may still be null
   * when a click arrives.
   */
  private CameraListViewItemListener onCameraClickListener;

  // Properties
  public ListView getAppsListView() {
    return appsListView;
  }

  private void setAppsListView(ListView appsListView) {
    if (appsListView == null) {
      throw new ArgumentNullException();
    }
    this.appsListView = appsListView;
  }

  public CameraType getCameraType() {
    return cameraType;
  }

  public void setCameraType(CameraType cameraType) {
    if (cameraType == null) {
      throw new ArgumentNullException();
    }
    this.cameraType = cameraType;
  }

  public CameraListViewItemListener getOnCameraClickListener() {
    return onCameraClickListener;
  }

  /**
   * Rejects null, so a listener can be replaced but not cleared.
   */
  public void setOnCameraClickListener(CameraListViewItemListener onCameraClickListener) {
    if (onCameraClickListener == null) {
      throw new ArgumentNullException();
    }
    this.onCameraClickListener = onCameraClickListener;
  }

  // Methods
  @Override
  public void onAttachDelegate(Activity activity) {
    // load camera type from bundle
    CameraType cameraType = CameraType.findById(getArguments().getInt(CameraListFragment.BUNDLE_KEY_CAMERA_TYPE));
    // setCameraType rejects null, so an id that resolves to no type fails here at attach time
    // rather than later when the list is built.
    setCameraType(cameraType);
  }

  @Override
  public void onCreateDelegate(Bundle savedInstanceState) {
    //nothing to do
  }

  @Override
  public View onCreateViewDelegate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // initialize view and add list items
    View view = inflater.inflate(R.layout.camera_list_fragment, container, false);
    // The application context is passed on, so the app list and adapter keep no reference to the
    // hosting activity.
    Context context = view.getContext().getApplicationContext();
    CameraAppList appList = new CameraAppList(context, getCameraType(), false);
    List<CameraApp> adapterList = appList.createAdapterCameraAppList();
    CameraAppsAdapter adapter = new CameraAppsAdapter(context, adapterList);

    // initialize the list view for this fragment
    ListView appsListView = (ListView) view.findViewById(R.id.camera_chooser_listview);
    appsListView.setAdapter(adapter);

    // add the onclick listeners
    appsListView.setOnItemClickListener(this);
    // findViewById returns null when the layout lacks this id, and the setter then throws at once.
    setAppsListView(appsListView);
    return view;
  }

  @Override
  public void onActivityCreatedDelegate(Bundle savedInstanceState) {
    // nothing to do
  }

  @Override
  public void onStartDelegate() {
    // nothing to do
  }

  @Override
  public void onResumeDelegate() {
    // nothing to do
  }

  @Override
  public void onPauseDelegate() {
    // nothing to do
  }

  @Override
  public void onStopDelegate() {
    // nothing to do
  }

  @Override
  public void onDestroyViewDelegate() {
    // nothing to do
  }

  @Override
  public void onDestroyDelegate() {
    // nothing to do
  }

  @Override
  public void onDetachDelegate() {
    // nothing to do
  }

  /**
   * Handles camera item list clicks.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The catch covers both the cast below and any exception thrown out of the listener call.
    try {
      // raise the on camera clicked event for the selected item
      CameraListViewItem item = (CameraListViewItem) view;
      CameraApp app = item.getCameraApp();
      // With no listener set, the click is ignored without any message.
      if (getOnCameraClickListener() != null) {
        getOnCameraClickListener().onCameraClickedEvent(app);
      }
    } catch (Exception e) {
      // show the bug report dialog
      BugReportDialog dialog = new BugReportDialog("Error Occurred", "The camera click failed.", e,
          getActivity(), false);
      dialog.show();
    }
  }

  @Override
  public String getTitle() {
    // Before attach the type is null, so the static helper throws IllegalArgumentException.
    return CameraListFragment.getTitle(getCameraType());
  }

  /**
   * Only FOTO_CAMERA and VIDEO_CAMERA have titles. Any other value, including null, throws
   * IllegalArgumentException.
   */
  public static String getTitle(CameraType cameraType) {
    if (cameraType == CameraType.FOTO_CAMERA) {
      return "Foto Cameras";
    } else if (cameraType == CameraType.VIDEO_CAMERA) {
      return "Video Cameras";
    } else {
      throw new IllegalArgumentException("The title for the CameraListFragment could not been retrieved, because the " +
          "passed camera type is invalid.");
    }
  }
}

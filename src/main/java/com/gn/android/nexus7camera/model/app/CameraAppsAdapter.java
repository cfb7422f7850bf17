package com.gn.android.nexus7camera.model.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gn.android.nexus7camera.controller.CameraListViewItem;
import com.gn.common.exception.ArgumentNullException;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one CameraListViewItem per camera app up front, in the order of the passed list; getView
 * hands back these prebuilt views.
 */
public class CameraAppsAdapter extends BaseAdapter {
  private final List<CameraListViewItem> listViewItems;

  /**
   * Creates the adapter.
   * @param context The context of the list view items.
   * @param apps The camera apps to show.
   */
  public CameraAppsAdapter(final Context context, final List<CameraApp> apps) {
    if (context == null) {
      throw new ArgumentNullException();
    }
    if (apps == null) {
      throw new ArgumentNullException();
    }
    this.listViewItems = new ArrayList<CameraListViewItem>();
    for (final CameraApp app : apps) {
      this.listViewItems.add(new CameraListViewItem(context, app));
    }
  }

  @Override
  public int getCount() {
    return this.listViewItems.size();
  }

  /** Gets the camera app at the position. */
  @Override
  public Object getItem(final int position) {
    return this.listViewItems.get(position).getCameraApp();
  }

  @Override
  public long getItemId(final int position) {
    return position;
  }

  /** Returns the prebuilt item of the position; convertView is ignored. */
  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    return this.listViewItems.get(position);
  }
}

/*
 * Backs the developer apps ListView with one prebuilt DeveloperAppsListViewItem per app, created
 * in RankedDeveloperAppsList order when the adapter is constructed.
 */
package com.gn.android.controller.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gn.android.controller.app.list.DeveloperAppsList;
import com.gn.android.controller.app.list.RankedDeveloperAppsList;

import java.util.HashMap;

public class DeveloperAppsAdapter extends BaseAdapter {
	
	private final HashMap<Integer, DeveloperAppsListViewItem> listViewItems;
	
	private HashMap<Integer, DeveloperAppsListViewItem> getListViewItems() {
		return this.listViewItems;
	}
	
	@SuppressLint("UseSparseArrays")
	public DeveloperAppsAdapter(Context context) {
		// Keys run from 0 to n-1 without gaps, so getCount equals the map size and each valid
		// position finds its item.
		DeveloperAppsList appList = new RankedDeveloperAppsList(context);
		this.listViewItems = new HashMap<Integer, DeveloperAppsListViewItem>();
		int position = 0;
		for (DeveloperApp app : appList.getAppList()) {
			DeveloperAppsListViewItem item = new DeveloperAppsListViewItem(context, app);
			getListViewItems().put(position, item);
			position += 1;
		}
	}
	
	@Override
	public int getCount() {
		return getListViewItems().size();
	}

	/**
	 * Returns the DeveloperApp behind the row rather than the view; position must lie in 0 to
	 * getCount()-1.
	 */
	@Override
	public Object getItem(int position) {
		return getListViewItems().get(position).getApp();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is ignored, so each position always gets the same prebuilt view.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getListViewItems().get(position);
	}

}

/*
 * Fills itself from the developer_apps_view layout and binds its ListView to a new
 * DeveloperAppsAdapter, so the ranked app list is built each time this view is constructed.
 */
package com.gn.android.controller.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.gn.android.common.R;

public class DeveloperAppsView extends FrameLayout {

	public DeveloperAppsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init();
	}

	public DeveloperAppsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	public DeveloperAppsView(Context context) {
		super(context);
		this.init();
	}
	
	private void init() {
		LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null) {
			throw new RuntimeException("The developer apps view could not been initialized, because the layout inflater could not been retrieved.");
		}
		// Inflation must come first, because the ListView looked up by id exists only once the
		// layout is attached to this view.
		inflater.inflate(R.layout.developer_apps_view, this, true);
		DeveloperAppsAdapter adapter = new DeveloperAppsAdapter(this.getContext());
		ListView appsListView = (ListView)this.findViewById(R.id.developer_app_listview);
		appsListView.setAdapter(adapter);
	}

}

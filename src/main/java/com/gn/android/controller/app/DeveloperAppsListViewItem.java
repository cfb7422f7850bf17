/*
 * Shows one DeveloperApp as a clickable teaser image inside a FrameLayout built from the
 * developer_apps_listview_item layout. Each constructor stores an app first and then calls init,
 * which inflates the layout, captures the ImageView and loads the teaser. setApp can later swap
 * the app and refresh the image. A click hands the app's package name to AppWebsiteOpener.
 */
package com.gn.android.controller.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gn.android.common.R;
import com.gn.android.model.app.AppWebsiteOpener;
import com.gn.common.exception.ArgumentNullException;

public class DeveloperAppsListViewItem extends FrameLayout implements View.OnClickListener {
	
	private DeveloperApp app;
	
	private ImageView teaserView;

	/**
	 * Constructors without an app argument, including those taking an AttributeSet, start with a
	 * MockDeveloperApp, so getApp never returns null.
	 */
	public DeveloperAppsListViewItem(Context context) {
		super(context);
		this.setApp(new MockDeveloperApp(context));
		this.init();
	}

	public DeveloperAppsListViewItem(Context context, DeveloperApp app) {
		super(context);
		if (app == null) {
			throw new ArgumentNullException();
		}
		this.setApp(app);
		this.init();
	}

	public DeveloperAppsListViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setApp(new MockDeveloperApp(context));
		this.init();
	}

	public DeveloperAppsListViewItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setApp(new MockDeveloperApp(context));
		this.init();
	}
	
	public DeveloperApp getApp() {
		return app;
	}

	/**
	 * Refuses null. When it is called before init, the refresh finds no teaser view yet and does
	 * nothing, so init repeats the refresh.
	 */
	public void setApp(DeveloperApp app) {
		if (app == null) {
			throw new ArgumentNullException();
		}
		this.app = app;
		this.refreshTeaserView();
	}

	public ImageView getTeaserView() {
		return teaserView;
	}

	private void setTeaserView(ImageView teaserView) {
		if (teaserView == null) {
			throw new ArgumentNullException();
		}
		this.teaserView = teaserView;
	}
	
	/**
	 * Passing true for attachToRoot makes the inflated layout children of this view, which lets
	 * findViewById locate the ImageView. setTeaserView throws if the layout lacks that id.
	 */
	private void init() {
		this.setOnClickListener(this);
		LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null) {
			throw new RuntimeException("The developer app ListView item could not been initialized, because the layout inflater could not been retrieved.");
		}
		inflater.inflate(R.layout.developer_apps_listview_item, this, true);
		ImageView teaserView = (ImageView)this.findViewById(R.id.developer_app_listview_item);
		this.setTeaserView(teaserView);
		this.refreshTeaserView();
	}

	/**
	 * Builds a new opener on every click from the current app's package name.
	 */
	@Override
	public void onClick(View v) {
		AppWebsiteOpener opener = new AppWebsiteOpener(this.getContext(), this.getApp().getPackageName());
		opener.tryOpen();
	}
	
	private void refreshTeaserView() {
		// Skips the refresh when setApp is called from a constructor before init has inflated the
		// layout, and for the placeholder app, whose teaser id 0 names no drawable.
		if (this.getTeaserView() != null && this.getApp().getTeaserResourceId() != 0) {
			Drawable drawable = this.getApp().loadTeaser();
			this.getTeaserView().setImageDrawable(drawable);
		}
	}

}

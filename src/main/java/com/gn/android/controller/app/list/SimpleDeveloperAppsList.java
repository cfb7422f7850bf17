/*
 * Keeps the default list in the order createDefaultAppsList builds it, without any sorting.
 */
package com.gn.android.controller.app.list;

import android.content.Context;

import com.gn.android.controller.app.DeveloperApp;

import java.util.List;

public class SimpleDeveloperAppsList extends DeveloperAppsList {

	public SimpleDeveloperAppsList(Context context) {
		super(context);
	}

	@Override
	public List<DeveloperApp> createAppList() {
		return DeveloperAppsList.createDefaultAppsList(this.getContext());
	}

}

/*
 * Supplies a DeveloperApp with an empty package, zero ids and rank, and no pro flags.
 */
package com.gn.android.controller.app;

import android.content.Context;

public class MockDeveloperApp extends DeveloperApp {
	
	public MockDeveloperApp(Context context) {
		super(context, "", 0, 0, 0, false, false);
	}

}

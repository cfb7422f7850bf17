package com.gn.android;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host gap: Robolectric's package manager has no registerPackageMonitorCallback, which the
 * framework's ShareActionProvider (ActivityChooserModel) calls on SDK 35. Package changes are not
 * watched in the host.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

	@Implementation
	protected void register(final Context context, final UserHandle user, final Handler handler) {
	}

	@Implementation
	protected void unregister() {
	}
}

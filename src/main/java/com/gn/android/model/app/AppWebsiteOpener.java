package com.gn.android.model.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.gn.android.controller.dialog.BrowserNotFoundDialog;
import com.gn.android.model.Log;
import com.gn.android.model.setting.AssetSettings;
import com.gn.common.exception.ArgumentNullException;

/**
 * The object used to open an apps website in Google Play.
 */
public class AppWebsiteOpener {

	/** The context which holds the reference to the app. **/
	private final Context context;
	
	/** The name of the package of the app to manage. **/
	private final String packageName;
	
	
	/**
	 * The constructor which creates a new app website url instance and uses the current package.
	 * @param context The context which holds the reference to the app.
	 */
	public AppWebsiteOpener(Context context) {
		super();
		

		if (context == null)
			throw new ArgumentNullException();
		
		this.context = context;
		// Defaults to the current app's package.
		this.packageName = getContext().getPackageName();
		
	}
	
	/**
	 * The constructor which creates a new app website url instance.
	 * @param context The context which holds the reference to the app.
	 * @param packageName The name of the package of the app to manage.
	 */
	public AppWebsiteOpener(Context context, String packageName) {
		super();
		
		if (context == null)
			throw new ArgumentNullException();
		if (packageName == null)
			throw new ArgumentNullException();
		
		this.context = context;
		this.packageName = packageName;
		
	}
	
	/** The context object based on which the instance has been created. **/
	public Context getContext() {
		return this.context;
	}
	
	/** The package name. **/
	private String getPackageName() {
		return this.packageName;
	}
	
	/** Tries to open the apps details in the app store/browser. Returns true if the app store could be used. **/
	public boolean tryOpen() {
		
		// Returns true only when the market intent starts; a browser fallback or the dialog both
		// give false.
		boolean result;
		
		try {
			openAppDetailsInAppStore();
			result = true;
		}
		catch (Exception e) {
			// Any exception counts as failure, including the one startActivity throws when no
			// activity handles the intent.
			Log.error(getClass().getName(), "Could not open app details website with market:// protocol.", e);	
			
			try {
				openAppDetailsInBrowser();
			}
			catch (Exception nestedException) {
				Log.error(getClass().getName(), "Could not open app details website with https:// protocol.", nestedException);
				
				// this dialog is shown if neither the app store exist nor the browser
				BrowserNotFoundDialog dialog = new BrowserNotFoundDialog(getContext());
				// Shown only after both the market and the browser intent failed.
				dialog.show();
			}
			
			result = false;
		}
		
		return result;
	}
	
	/** Opens the app website in the app store. **/
	public void openAppDetailsInAppStore() {
		
		Intent intent = createAppStoreIntent();
		getContext().getApplicationContext().startActivity(intent);
		
	}
	
	/** Opens the app website in the browser. **/
	public void openAppDetailsInBrowser() {
		
		Intent intent = createBrowserIntent();
		getContext().getApplicationContext().startActivity(intent);
		
	}

	/** Checks if a app store application will be used to open the apps website. **/
	public boolean isAppStoreSupported() {
		
		Intent intent = createAppStoreIntent();
		// A null resolve result means startActivity with this intent would fail.
		ResolveInfo resolveInfo = getContext().getPackageManager().resolveActivity(intent, 0);
		boolean result = resolveInfo != null;
		
		return result;
	}
	
	/** Checks if a browser application will be used to open the apps website. **/
	public boolean isBrowserSupported() {
		
		Intent intent = createBrowserIntent();
		ResolveInfo resolveInfo = getContext().getPackageManager().resolveActivity(intent, 0);
		boolean result = resolveInfo != null;
		
		return result;
	}
	
	/** Creates and returns intent for opening the apps site in Google Play. **/
	private Intent createAppStoreIntent() {
		
		String uriString = createAppStoreUrl();
		Uri appUri = Uri.parse(uriString);
		
		Intent result = new Intent(Intent.ACTION_VIEW);
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the store.
		result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		result.setData(appUri);
		
		return result;
	}
	
	/** Creates and returns intent for opening the apps site in Google Play in the browser. **/
	private Intent createBrowserIntent() {
		
		String uriString = createBrowserUrl();
		Uri appUri = Uri.parse(uriString);
		
		Intent result = new Intent(Intent.ACTION_VIEW);
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the browser.
		result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		result.setData(appUri);
		
		return result;
	}
	
	public String createBrowserUrl() {
		
		String result = "https://play.google.com/store/apps/details?id=" + getPackageName();
		
		return result;
	}
	
	public String createAppStoreUrl() {
		
		String result = "market://details?id=" + getPackageName();
		
		return result;
	}
	
	/**
	 * Throws instead of returning false for a missing or disabled pro version; whenever it
	 * returns, it returns true.
	 */
	public boolean openProVersionGooglePlayPage() throws RuntimeException {
		
		// open the assets file and read the entries
		Context ctx = getContext();
		AssetSettings settings = new AssetSettings(ctx);
		
		// check if there is an pro version
		Boolean proVersionExists = settings.readProVersionExists();
		if (proVersionExists == null)
			throw new RuntimeException("The pro version Google Play page could not been opened, because the there is no proVersionExists entry in the manifest file.");
		if (!proVersionExists.booleanValue())
			throw new RuntimeException("The pro version Google Play page could not been opened, because the pro version is set to not existend in the manifest file.");
		
		// read the name of the package of the pro version
		String proVersionPackageName = settings.readProVersionPackage();
		if (proVersionPackageName == null)
			throw new RuntimeException("The pro version Google Play page could not been opened, because the there is no proVersionPackage entry in the manifest file.");
		// A whitespace-only package counts as missing, but a valid value is used untrimmed.
		if (proVersionPackageName.trim().length() == 0)
			throw new RuntimeException("The pro version Google Play page could not been opened, because the proVersionPackage entry in the manifest file doesn't contain chars.");
		
		// route the user to the page of the pro version
		AppWebsiteOpener websiteOpener = new AppWebsiteOpener(ctx, proVersionPackageName);
		// Uses the store only, with no browser fallback; if no store app exists, startActivity
		// throws unchecked.
		websiteOpener.openAppDetailsInAppStore();
		
		return true;
	}

}

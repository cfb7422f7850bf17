package com.gn.android.model.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.net.Uri;
import android.provider.Settings;

import com.gn.android.model.setting.AssetSettings;
import com.gn.android.model.version.AndroidVersionManager;
import com.gn.common.exception.ArgumentNullException;

import dalvik.system.PathClassLoader;

import java.util.List;

/**
 * The object represents an installed android app.
 * Be aware that you have to call {@link #loadInfos()} because only a part of the data is loaded by default.
 */
public class App {

	/** The context which holds the reference to the app. **/
	private final Context context;
	
	/** The name of the package of the app to manage. **/
	private final String packageName;
	
	/** The package manager of the app to manage. **/
	private PackageManager packageManager;
	
	/** The loaded application info. **/
	private ApplicationInfo appInfo;
	
	/** The loaded package info. **/
	private PackageInfo packageInfo;
	
	
	/**
	 * The constructor which creates a new app instance and use the current package to represent.
	 * @param context The context which holds the reference to the app.
	 */
	public App(Context context) {
		// context.getPackageName() is evaluated before the null check, so a null context fails
		// here with NullPointerException instead of ArgumentNullException.
		this(context, context.getPackageName());
	}
	
	/**
	 * The constructor which creates a new app instance.
	 * @param context The context which holds the reference to the app.
	 * @param packageName The name of the package of the app to manage.
	 */
	public App(Context context, String packageName) {
		super();
		
		if (context == null)
			throw new ArgumentNullException();
		if (packageName == null)
			throw new ArgumentNullException();
		
		this.context = context;
		this.packageName = packageName;
		
		PackageManager packageManager = context.getPackageManager();
		if (packageManager == null)
			throw new RuntimeException("The app instance could not been created, because the package manager for the package " + packageName + " could not been retrieved.");
		// Only the package manager is set at construction; the application and package info stay
		// null until loadInfos.
		setPackageManager(packageManager);
		
	}
	
	/**
	 * Loads all app infos from the OS.
	 * @throws RuntimeException
	 */
	public void loadInfos() throws RuntimeException {
		
		String packageName = getPackageName();
		
		try {
			// Flags 0 request the basic info only.
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(packageName, 0);
			if (appInfo == null)
				throw new RuntimeException("The app infos could not been loaded, because the application info for the package " + packageName + " could not been retrieved. Maybe the app is not installed.");
			setAppInfo(appInfo);
		
			// The application info is stored before this call, so if it fails the new application
			// info stays set while the old package info remains.
			PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
			if (packageInfo == null)
				throw new RuntimeException("The app infos could not been loaded, because the package info for the package " + packageName + " could not been retrieved.");
			setPackageInfo(packageInfo);
		}
		catch (PackageManager.NameNotFoundException e) {
			// NameNotFoundException means no package of that name is installed; it is rethrown
			// unchecked.
			throw new RuntimeException("The app infos could not been loaded, because the package name " + packageName + " is not valid. Nested Exception Message: " + e.getMessage(), e);
		}
			
	}
	
	/** The context object based on which the instance has been created. **/
	public Context getContext() {
		return this.context;
	}
	
	/** The package name. **/
	public String getPackageName() {
		return packageName;
	}
	
	/** The package manager instance. **/
	private PackageManager getPackageManager() {
		return this.packageManager;
	}
	
	/**
	 * Rejecting null keeps the package manager non-null after construction.
	 */
	private void setPackageManager(PackageManager packageManager) {
		
		if (packageManager == null)
			throw new ArgumentNullException();
		
		this.packageManager = packageManager;
		
	}
	
	/**
	 * The application info.
	 * Get this by calling the {@link #loadInfos()} method.
	 * @throws RuntimeException Thrown if the property has not been initialized.
	 */
	protected ApplicationInfo getAppInfo() {
		
		// Throws instead of returning null, so every caller needs a prior loadInfos.
		if (this.appInfo == null)
			throw new RuntimeException("The application info could not been retrieved, because the field is not not initialized. Did you call App.loadInfo() before retrieving it?");
		
		return this.appInfo;
	}
	
	/**
	 * Set the application info.
	 */
	protected void setAppInfo(ApplicationInfo appInfo) {
		
		if (appInfo == null)
			throw new ArgumentNullException();
		
		this.appInfo = appInfo;
		
	}
	
	/**
	 * The package info.
	 * Get this by calling the {@link #loadInfos()} method.
	 * @throws RuntimeException Thrown if the property has not been initialized.
	 */
	protected PackageInfo getPackageInfo() {
		
		if (this.packageInfo == null)
			throw new RuntimeException("The package info could not been retrieved, because the field is not not initialized. Did you call App.loadInfo() before retrieving it?");
		
		return this.packageInfo;
	}
	
	/**
	 * Set the package info.
	 */
	protected void setPackageInfo(PackageInfo packageInfo) {
		
		if (packageInfo == null)
			throw new ArgumentNullException();
		
		this.packageInfo = packageInfo;
		
	}
	
	/**
	 * Gets the version name of the app.
	 * @return The version name.
	 * @throws RuntimeException Thrown if the method {@link #loadInfos()} has not been called.
	 */
	public String getVersionName() {
		
		return getPackageInfo().versionName;
	}
	
	/**
	 * Gets the version code of the app.
	 * @return The version code.
	 * @throws RuntimeException Thrown if the method {@link #loadInfos()} has not been called.
	 */
	public int getVersionCode() {
		
		return getPackageInfo().versionCode;
	}
	
	/**
	 * Gets the APK filename including full path.
	 * @return The APK name.
	 */
	public String getApkName() {
		
		String result = getAppInfo().sourceDir;
		
		return result;
	}
	
	/**
	 * Checks if the app is enabled by the os.
	 * @return True if the app is enabled, otherwise false.
	 */
	public boolean isEnabled() {
		
		boolean result = getAppInfo().enabled;
		
		return result;
	}
	
	/**
	 * Gets the name of the app.
	 * @return The name.
	 * @throws RuntimeException Thrown if the method {@link #loadInfos()} has not been called.
	 */
	public String getName() {
		
		String result = (String)getAppInfo().loadLabel(getPackageManager());
		
		return result;
	}
	
	/**
	 * Returns an empty string when the app has no description.
	 */
	public String getDescription() {

		String result = (String)getAppInfo().loadDescription(getPackageManager());
		if (result == null)
			result = "";
		
		return result;
	}
	
	/**
	 * Gets the icon drawable of the app.
	 * @return The icon.
	 * @throws RuntimeException Thrown if the retrieving operation fails.
	 */
	public Drawable getIcon() {
		
		Drawable result;
		
		try {
			// Looks the icon up by package name, so it works without loadInfos but throws
			// unchecked when the package is not installed.
			result = getPackageManager().getApplicationIcon(getPackageName());
		} 
		catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		return result;
	}
	
	/** Opens the settings details activity of the app. **/
	public void openSettingsDetails() {
		
		Intent intent = getSettingsDetailsIntent();
		// No FLAG_ACTIVITY_NEW_TASK is set, so the context should be an Activity.
		getContext().startActivity(intent);
		
	}
	
	/** Gets the intent which is used to open the settings details of the app. **/
	@SuppressLint("InlinedApi")
	public Intent getSettingsDetailsIntent() {
		
		Intent result = new Intent();

		// ACTION_APPLICATION_DETAILS_SETTINGS exists from SDK 9; the data is a "package:" URI, for
		// example package:com.example.app.
		if (AndroidVersionManager.getCurrentSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
			result.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri packageUri = Uri.fromParts("package", getPackageName(), null);
			result.setData(packageUri);
		} 
		else {
			// alternative approach in older android versions
			result.setAction(Intent.ACTION_VIEW);
			// Before SDK 9 the settings app's InstalledAppDetails activity is addressed directly,
			// with the package name in the "pkg" extra.
			result.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
			result.putExtra("pkg", getPackageName());
		}	
		
		return result;
	}
	
	/**
	 * Checks if this app is the default app for the passed uri.
	 * @param uri The uri for which the default app should be checked.
	 * @return True if this app is the default app, otherwise false.
	 */
	public boolean isDefaultApp(Uri uri) {
		
		if (uri == null)
			throw new ArgumentNullException();
		
		boolean result = false;
		
		// create the intent to query the uri against
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// ask the package manager for the activity which would be started for this intent
        PackageManager manager = getPackageManager();
        // When several apps handle the uri and none is default, the system chooser is resolved, so
        // the result stays false.
        ResolveInfo resolveInfo = manager.resolveActivity(intent, 0);
        if (resolveInfo != null) {
        	
        	ActivityInfo activityInfo = resolveInfo.activityInfo;
        	
        	if (activityInfo != null) {
        		
        		// check package name
        		String packageName = activityInfo.packageName;
        		if ((packageName != null) && (packageName.equals(getPackageName())))
        			result = true;
        	}
        	
        }
        
        return result;
	}
	
	/**
	 * Returns the app entry activity of the app of the passed context.
	 * @param ctx The context to use.
	 * @return The app entry activity class. Null is never returned.
	 */
	@SuppressWarnings("unchecked")
	public static Class<? extends Activity> getAppEntryActivityClass(Context ctx) {
		
		// Loads the entry activity named in the asset settings through a new PathClassLoader over
		// this app's APK; the cast is unchecked, so a non-Activity class is not detected here.
		Class<? extends Activity> result;
		
		if (ctx == null)
			throw new ArgumentNullException();
	
		
		AssetSettings settings = new AssetSettings(ctx);
		String appEntryActivityName = settings.readAppEntryActivity();

		App app = new App(ctx);
		// loadInfos must run before getApkName, which throws otherwise.
		app.loadInfos();
		String apkFileName = app.getApkName();
		
		PathClassLoader classLoader = new PathClassLoader(apkFileName, ClassLoader.getSystemClassLoader());
		
		try {
			// Passing true runs the class's static initializers while loading.
			Class<?> clazz = Class.forName(appEntryActivityName, true, classLoader);
			result = (Class<? extends Activity>)clazz;
		} 
		catch (ClassNotFoundException e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		
		return result;
	}
	
	/**
	 * Lists activities for a bare action with no category or data; the list may be empty.
	 */
	public static List<ResolveInfo> findApps(Context context, String action) {
		
		if (context == null)
			throw new ArgumentNullException();
		if (action == null)
			throw new ArgumentNullException();
		
		// create the intent
		Intent intent = new Intent(action);
		
		// request the activities which can handle the intent
		PackageManager packageManager = context.getPackageManager();
		if (packageManager == null)
			throw new RuntimeException("The apps could not been searched, because the package manager could not been retrieved.");
		List<ResolveInfo> result = packageManager.queryIntentActivities(intent, 0);
		
		return result;
	}
	
	/**
	 * Checks installation without loadInfos and stores nothing; a missing package gives false.
	 */
	public boolean exists() {
		
		boolean result = false;

		PackageManager packageManager = getPackageManager();
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
			if (applicationInfo != null)
				result = true;					
		} 
		catch (PackageManager.NameNotFoundException e) {
			// the app is not installed
		}
		
		return result;
	}

}

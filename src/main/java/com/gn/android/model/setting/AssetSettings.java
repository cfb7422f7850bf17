/*
 * Reads fixed configuration values from the app's own manifest meta-data. The constructor loads
 * ApplicationInfo once with GET_META_DATA. Each read method resolves the meta-data key name from a
 * string resource and looks it up in the metaData bundle. For a missing key, Bundle returns 0 or
 * false for numbers and flags and null for strings. ApplicationInfo.metaData is null when the
 * manifest declares no meta-data, and reads then throw NullPointerException.
 */
package com.gn.android.model.setting;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.gn.android.common.R;
import com.gn.common.exception.ArgumentNullException;

public class AssetSettings {

	private final Context context;
	private final ApplicationInfo appInfo;

	public AssetSettings(final Context context){
		super();
		
		if(context == null){
			throw new ArgumentNullException();
		}
		
		this.context = context;
		
	    String packageName = getContext().getPackageName();
	    PackageManager pm = getContext().getPackageManager();
	    ApplicationInfo appInfo;
		try {
			appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			// Looking up the app's own package should always succeed, so a NameNotFoundException
			// is rethrown unchecked with its cause kept.
			throw new RuntimeException(e.getMessage(), e);
		}
	    this.appInfo = appInfo;
	}
	
	private Context getContext() {
		return this.context;
	}
	
	private ApplicationInfo getAppInfo() {
		return appInfo;
	}

	public int readShowMarketingActivityAppStartCount(){
		// getText returns a CharSequence, so the key resource is cast to String; a missing
		// meta-data key reads as 0.
		final String key = (String) getContext().getText(R.string.settings_show_marketing_activity_app_start_count);   
		final int appStartCount = getAppInfo().metaData.getInt(key);
		
		return appStartCount;
	}
	
	public String readAppEntryActivity(){
		final String key = (String) getContext().getText(R.string.settings_start_activity);
		// A missing key returns null here rather than an empty string.
		final String className = getAppInfo().metaData.getString(key);
		
		return className;
	}
	
	public String readAdMobBannerId(){
		final String key = (String) getContext().getText(R.string.settings_admob_banner_id);
		final String adUnitId = getAppInfo().metaData.getString(key);
		
		return adUnitId;
	}
	
	public String readAdMobInterstitialId(){
		final String key = (String) getContext().getText(R.string.settings_admob_interstitial_id);
		final String adUnitId = getAppInfo().metaData.getString(key);
		
		return adUnitId;
	}
	
	public boolean readShowMarketingActivity(){
		final String key = (String) getContext().getText(R.string.settings_show_marketing_activity);
		final boolean showMarketingActivity = getAppInfo().metaData.getBoolean(key);
		
		return showMarketingActivity;
	}
	
	public boolean readIsProVersion(){
		final String key = (String) getContext().getText(R.string.settings_is_pro_version);
		final boolean isProVersion = getAppInfo().metaData.getBoolean(key);
		
		return isProVersion;
	}
	
	public String readProVersionPackage() {
		final String key = (String) getContext().getText(R.string.settings_pro_version_package);
		final String proVersionPackage = getAppInfo().metaData.getString(key);
		
		return proVersionPackage;
	}
	
	public Boolean readProVersionExists(){
		final String key = (String) getContext().getText(R.string.settings_pro_version_exists);
		// The primitive result of getBoolean is boxed, so a missing key yields false rather than
		// null.
		final Boolean proVersionExists = getAppInfo().metaData.getBoolean(key);
		return proVersionExists;
	}
	
	public String readFlurryId(){
		final String key = (String) getContext().getText(R.string.settings_ids_flurryId);
		final String flurryId = getAppInfo().metaData.getString(key);
		
		return flurryId;
	}
	
	public String readFlurryBannerId(){
		final String key = (String) getContext().getText(R.string.settings_flurry_banner_id);
		final String flurryBannerId = getAppInfo().metaData.getString(key);
		
		return flurryBannerId;
	}
}

/*
 * Reports whether the device can use satellite positioning and whether it is enabled, and opens
 * the system location settings screen. Support needs both the GPS system feature, checked through
 * FeatureInformation, and a GPS provider from the LocationManager. Both are looked up once in the
 * constructor. isEnabled() relies on isSupported() and throws instead of returning false on
 * devices without GPS.
 */
package com.gn.android.model.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.widget.Toast;

import com.gn.android.model.information.FeatureInformation;
import com.gn.common.exception.ArgumentNullException;

import java.util.List;

public final class Gps {
	private final Context context;
	private final FeatureInformation featureInfo;
	private final LocationManager locationManager;
	private final LocationProvider locationProvider;
	
	
	//
	// CONSTRUCTOR
	//
	
	public Gps(Context context) {
		if(context == null) throw new ArgumentNullException();
		
		this.context = context;
		this.featureInfo = new FeatureInformation(context);
		// A missing location service aborts construction, so later methods can count on the
		// manager being present. The provider itself may be null and is only tested in
		// isSupported().
		this.locationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE); 
		if(this.locationManager == null)  {
			throw new RuntimeException("The gps instance could not been created, because the location manager could not been retrieved");
		}
		this.locationProvider = this.locationManager.getProvider(LocationManager.GPS_PROVIDER);
	}
	
	
	
	//
	// GETTER
	//

	private Context getContext() {
		return this.context;
	}
	

	private FeatureInformation getFeatureInfo() {
		return this.featureInfo;
	}
	

	private LocationManager getLocationManager() {
		return this.locationManager;
	}
	
	private LocationProvider getLocationProvider() {
		return this.locationProvider;
	}




	

	//
	// OTHER METHODS
	//
	
	// The state cannot be switched directly, so the location settings are opened instead.
	public void setActive(boolean gpsActive) {
		openSettings();
	}
	
	
	public void openSettings() {
		// The toast is only a notice; the settings screen is still started afterwards in either
		// case.
		if(!isSupported()) {
			Toast.makeText(getContext(), "GPS is not supported.", Toast.LENGTH_SHORT).show();
		}
		
		Intent intent = createSettingsIntent();
		getContext().startActivity(intent);		
	}


	private Intent createSettingsIntent() {
		Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		return intent;
	}
	

	/**
	 * True when at least one activity resolves the settings intent. Callers can check this before
	 * openSettings() to avoid an activity-not-found failure.
	 */
	public boolean isSettingsActivitySupported() {
		Intent intent = createSettingsIntent();
		List<ResolveInfo> infos = getContext().getPackageManager().queryIntentActivities(intent, 0);
		boolean result = infos.isEmpty() == false;
		return result;
	}
	
	
	public boolean isSupported() {
		boolean hasFeature = getFeatureInfo().hasFeature(PackageManager.FEATURE_LOCATION_GPS);
		boolean hasProvider = getLocationProvider() != null;
		boolean result = hasFeature && hasProvider;
		return result;
	}
	
	public boolean isEnabled() {
		// Callers must check isSupported() first to avoid this exception.
		if(isSupported() == false) {
			throw new RuntimeException("The GPS state could not been checked, because the device does not support GPS.");
		}
		
		LocationManager locationManager = this.getLocationManager();
		if(locationManager == null) {
			throw new RuntimeException("The gps state could not been checked, because the location manager could not been retrieved.");
		}
		
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
	
	
	

}

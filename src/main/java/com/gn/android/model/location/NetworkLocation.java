/*
 * Does for the network-based location provider what the GPS helper does for GPS: it reports
 * support and enabled state and opens the location settings screen. The feature list and the
 * network provider are fetched once in the constructor, which throws when no location service is
 * available. Unlike the GPS helper, isEnabled() asks the location manager without first checking
 * support, and openSettings() starts the screen without any notice.
 */
package com.gn.android.model.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.location.LocationProvider;

import com.gn.android.model.information.FeatureInformation;
import com.gn.common.exception.ArgumentNullException;

import java.util.List;

public class NetworkLocation {
	private final Context context;
	private final FeatureInformation featureInfo;
	private final LocationManager locationManager;
	private final LocationProvider locationProvider;
	
	
	//
	// CONSTRUCTOR
	//
	
	public NetworkLocation(Context context) {
		if(context == null) throw new ArgumentNullException();
		
		this.context = context;
		this.featureInfo = new FeatureInformation(context);
		this.locationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE); 
		if(this.locationManager == null)  {
			throw new RuntimeException("The network location instance could not been created, because the location manager could not been retrieved");
		}
		// May be null on devices without a network provider; only isSupported() looks at it.
		this.locationProvider = locationManager.getProvider(LocationManager.NETWORK_PROVIDER);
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
	
	
	public boolean isEnabled() {
		LocationManager locationManager = this.getLocationManager();
		if(locationManager == null) {
			throw new RuntimeException("The network location state could not been refreshed, because the location " +
					"manager could not been retrieved.");
		}
		// Queries the live provider state on every call, so the result follows changes made in the
		// settings screen.
		return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
	
	
	public void openSettings() {
		Intent intent = createSettingsIntent();
		getContext().startActivity(intent);
	}


	private Intent createSettingsIntent() {
		Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		return intent;
	}
	
	
	
	/**
	 * Same resolve check as for GPS: any matching activity makes openSettings() usable.
	 */
	public boolean isSettingsActivitySupported() {
		Intent intent = createSettingsIntent();
		List<ResolveInfo> infos = getContext().getPackageManager().queryIntentActivities(intent, 0);
		boolean result = infos.isEmpty() == false;
		return result;
	}
	
	
	/**
	 * Both the system feature and the provider object must exist; either one alone gives false.
	 */
	public boolean isSupported() {
		boolean hasFeature = getFeatureInfo().hasFeature(PackageManager.FEATURE_LOCATION_NETWORK);
		
		LocationProvider locationProvider = getLocationProvider();
		boolean hasProvider = locationProvider != null;
		
		boolean result = hasFeature && hasProvider;
		return result;
	}
	
}

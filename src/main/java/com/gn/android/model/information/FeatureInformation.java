/*
 * Reads the device's system feature list once, in the constructor. It offers that list as a keyed
 * map or as Properties, or checks it for a single feature name. All later calls work on that one
 * stored array.
 */
package com.gn.android.model.information;

import android.content.Context;
import android.content.pm.FeatureInfo;

import com.gn.common.exception.ArgumentNullException;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Properties;

public class FeatureInformation {
	private final Context context;
	private final FeatureInfo[] infos;
	
	
	public FeatureInformation(Context context) {
		if(context == null) throw new ArgumentNullException();
		
		this.context = context;
		this.infos = context.getPackageManager().getSystemAvailableFeatures();
	}


	//
	// GETTER
	//
	
	
	public Context getContext() {
		return this.context;
	}
	

	private FeatureInfo[] getInfos() {
		return this.infos;
	}

	
	//
	// OTHER METHODS
	//
	
	public Properties getSystemAvailableFeaturesProperties() {
		return new MapConverter().convertMap(getSystemAvailableFeatures());
	}
	
	/**
	 * Each feature becomes one entry keyed feature plus a zero-padded index, valued with its name,
	 * flags and GL ES version. A null name is written as the text null, and a null array yields an
	 * empty map.
	 */
	public HashMap<String, Object> getSystemAvailableFeatures() {
		final HashMap<String, Object> features = new HashMap<String, Object>();
		
		final FeatureInfo[] featureInfos = getInfos();
		if(featureInfos != null) {
			{
				final String format = createFeatureFormatString(featureInfos);
				final NumberFormat formatter = new DecimalFormat(format);
				int i = 0;
				for(final FeatureInfo featureInfo : featureInfos) {
					final String key = "feature" + formatter.format(i);
					
					String value = featureInfo.name;
					if(value == null) {
						value = "null";
					}
					
					value += ", flags:{" + String.valueOf(featureInfo.flags) + "}, reqGlEsVersion:{" + featureInfo.reqGlEsVersion + "}";
					
					features.put(key, value);
					i++;
				}
			}
		}
		
		return features;
	}
	
	
	/**
	 * Pads to the digit count of the array length, so all keys have the same width. Example: 12
	 * features give 00, so keys run feature00 to feature11. 9 features give 0, so keys run
	 * feature0 to feature8.
	 */
	private String createFeatureFormatString(FeatureInfo[] featureInfos) {
		if(featureInfos == null) throw new ArgumentNullException();
		
		int featureCount = featureInfos.length;
		int formatCharCount = String.valueOf(featureCount).length();
		final StringBuilder builder = new StringBuilder();
		for(int i = 0; i < formatCharCount; i++) {
			builder.append("0");
		}
		final String result = builder.toString();
		return result;
	}
	
	
	
	/**
	 * Linear search for an exact name match that skips null entries and null names. It returns
	 * true on the first hit and false when the array is null.
	 */
	public boolean hasFeature(String featureName) {
		boolean result = false;
		
		if(featureName == null) throw new ArgumentNullException();
		
		FeatureInfo[] infos = getInfos();
		if(infos != null) {
			for(FeatureInfo info : infos) {
				if(info != null && info.name != null && info.name.equals(featureName)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
}

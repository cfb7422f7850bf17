/*
 * Converts between density-independent pixels and physical pixels using the display's densityDpi
 * relative to DisplayMetrics.DENSITY_DEFAULT (160). Display metrics are fetched again on every
 * call.
 */
package com.gn.android.model.screen;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.gn.common.exception.ArgumentNullException;

public class DensityIndependentPixelConverter {

	private final Context context;	
	
	
	
	public DensityIndependentPixelConverter(final Context context) {
		super();
		
		if(context == null){
			throw new ArgumentNullException();
		}
		
		this.context = context;
	}
	
	
	public Context getContext() {
		return this.context;
	}
	
	
	
	
	public float dpToPixel(final float dp) {
		final Resources resources = getContext().getResources();
		final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		// The float cast keeps the ratio fractional. For example, 240 dpi gives 1.5 rather than 1,
		// so 10 dp becomes 15 px; at 320 dpi it becomes 20 px.
		final float pixel = dp * (displayMetrics.densityDpi / (float)DisplayMetrics.DENSITY_DEFAULT);
		
		return pixel;
	}
	
	public float pixelToDp(final float pixel) {
		final Resources resources = getContext().getResources();
		final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		// This is the exact inverse of dpToPixel: at 320 dpi the factor is 2.0, so 20 px gives 10
		// dp.
		final float dp = pixel / (displayMetrics.densityDpi / (float)DisplayMetrics.DENSITY_DEFAULT);
		
		return dp;
	}
}

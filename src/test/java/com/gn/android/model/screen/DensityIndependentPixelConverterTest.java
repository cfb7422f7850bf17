/*
 * Checks the dp-to-pixel conversion both ways on an hdpi screen, where the scale factor is 240 /
 * 160 = 1.5.
 */
package com.gn.android.model.screen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Dp and pixels at 240 dpi.
 */
@RunWith(RobolectricTestRunner.class)
public class DensityIndependentPixelConverterTest {

	@Test
	@Config(qualifiers = "hdpi")
	public void convertsBothWays() {
		final DensityIndependentPixelConverter converter = new DensityIndependentPixelConverter(RuntimeEnvironment.getApplication());

		// 10 dp times 1.5 gives 15 px, and 15 px divided by 1.5 gives 10 dp back.
		assertEquals(15f, converter.dpToPixel(10f), 0.001f);
		assertEquals(10f, converter.pixelToDp(15f), 0.001f);
	}
}

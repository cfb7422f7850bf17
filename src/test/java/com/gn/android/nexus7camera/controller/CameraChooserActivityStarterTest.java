/*
 * Starts CameraChooserActivityStarter at two screen widths and checks that it finishes itself
 * after starting a chooser. Below 550 dp it starts the full chooser with the full theme, and from
 * 550 dp on the dialog chooser with the dialog theme.
 */
package com.gn.android.nexus7camera.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chooser starter picks the full or the dialog chooser by the screen width. */
@RunWith(RobolectricTestRunner.class)
public class CameraChooserActivityStarterTest {

	/**
	 * The qualifiers are set before the activity is built so that its configuration uses them; the
	 * starter must already be finishing when setup returns.
	 */
	private static Intent start(final String qualifiers) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		final CameraChooserActivityStarter starter = Robolectric.buildActivity(CameraChooserActivityStarter.class).setup().get();
		assertTrue(starter.isFinishing());
		return shadowOf(starter).getNextStartedActivity();
	}

	@Test
	public void narrowScreenStartsFullChooserWideScreenDialogChooser() {
		// 549 dp and 550 dp sit on either side of the width boundary that the starter uses.
		Intent intent = start("w549dp-h800dp");
		assertEquals(FullCameraChooserActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(CameraChooserActivity.THEME_STYLE_FULL, intent.getStringExtra(CameraChooserActivity.THEME_STYLE));

		intent = start("w550dp-h800dp");
		assertEquals(DialogCameraChooserActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(CameraChooserActivity.THEME_STYLE_DIALOG, intent.getStringExtra(CameraChooserActivity.THEME_STYLE));
	}
}

/*
 * Checks LicenseAgreementActivity: the license page loaded from the assets into its web view, the
 * accept button enabled only while the privacy policy box is checked, and the results of both
 * buttons. Accept returns the ACCEPTED code, finishes and stores the data collection box's state
 * in SettingsStore; decline returns the DECLINED code and finishes.
 */
package com.gn.android.common.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;

import com.gn.android.common.IdResources;
import com.gn.android.common.model.settings.SettingsStore;
import com.gn.android.controller.LicenseAgreementResultCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The license screen of com.gn.android.common. */
@RunWith(RobolectricTestRunner.class)
public class LicenseAgreementActivityTest {

	@Test
	public void acceptNeedsPrivacyCheckAndStoresDataCollectionChoice() {
		final LicenseAgreementActivity license = Robolectric.buildActivity(LicenseAgreementActivity.class).setup().get();
		assertEquals("file:///android_asset/webpages/legal-texts/license.html",
				shadowOf((WebView) license.findViewById(IdResources.fragment_asset_file_webview)).getLastLoadedUrl());
		final CheckBox privacy = (CheckBox) license.findViewById(IdResources.activity_license_agreement_checkbox_privacy_policy);
		final android.view.View accept = license.findViewById(IdResources.activity_license_agreement_button_accept_license);
		// The accept button follows the privacy box both ways: disabled at first, enabled when
		// checked, disabled again when unchecked.
		assertFalse(accept.isEnabled());
		privacy.setChecked(true);
		assertTrue(accept.isEnabled());
		privacy.setChecked(false);
		assertFalse(accept.isEnabled());
		privacy.setChecked(true);

		((CheckBox) license.findViewById(IdResources.activity_license_agreement_checkbox_user_data_collection_enabled)).setChecked(true);
		// The data collection box was checked before accepting, so the stored user data collection
		// setting must read true afterwards.
		accept.performClick();
		assertEquals(LicenseAgreementResultCode.ACCEPTED.getId(), shadowOf(license).getResultCode());
		assertTrue(license.isFinishing());
		assertTrue(new SettingsStore(license).getUserDataCollectionSetting().getValue());
	}

	@Test
	public void declineReturnsDeclined() {
		final LicenseAgreementActivity license = Robolectric.buildActivity(LicenseAgreementActivity.class).setup().get();
		// Declining needs no checkbox: the decline button works in the initial state.
		license.findViewById(IdResources.activity_license_agreement_button_decline_license).performClick();
		assertEquals(LicenseAgreementResultCode.DECLINED.getId(), shadowOf(license).getResultCode());
		assertTrue(license.isFinishing());
	}
}

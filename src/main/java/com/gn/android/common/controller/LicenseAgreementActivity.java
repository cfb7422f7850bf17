/*
 * Shows the bundled license page with a privacy policy checkbox, a data collection checkbox, and
 * accept and decline buttons. Checking the privacy box enables the accept button. Accepting stores
 * the data collection choice in SettingsStore and returns LicenseAgreementResultCode.ACCEPTED.
 * Declining returns DECLINED, and leaving with back returns the platform's cancel code.
 * AppInitActivity reads this result: only ACCEPTED continues startup, and any other code ends it.
 */
package com.gn.android.common.controller;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.gn.android.common.IdResources;
import com.gn.android.common.LayoutResources;
import com.gn.android.common.controller.webview.AssetFileWebViewFragment;
import com.gn.android.common.model.settings.SettingsStore;
import com.gn.android.controller.LicenseAgreementResultCode;
import com.gn.android.model.Log;
import com.gn.android.common.model.settings.preferences.types.BooleanSetting;
import com.gn.common.exception.NullValueException;

/**
 * @noinspection CanBeFinal
 */
public class LicenseAgreementActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    private CheckBox privacyCheckBox;
    private CheckBox dataCollectionCheckBox;
    private Button acceptButton;
    private Button declineButton;
    private AssetFileWebViewFragment webViewFragment;

    //region Methods

    @Override public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        if(buttonView.getId() == this.privacyCheckBox.getId())
            this.acceptButton.setEnabled(isChecked);
    }

    @Override public void onClick(final View v)
    {
        try
        {
            if(v.getId() == IdResources.activity_license_agreement_button_accept_license)
            {
                // The check is repeated here, so a click while the privacy box is unchecked does
                // nothing and the screen stays open.
                if(this.privacyCheckBox.isChecked())
                {
                    final SettingsStore settingsStore= new SettingsStore(this.getApplicationContext());
                    final BooleanSetting setting= settingsStore.getUserDataCollectionSetting();
                    final boolean userDataCollectionEnabled= this.dataCollectionCheckBox.isChecked();
                    // The data collection choice is saved only on accept. Declining leaves the
                    // stored setting untouched.
                    setting.setValue(userDataCollectionEnabled);
                    // AppInitActivity compares this code with LicenseAgreementResultCode.ACCEPTED and records
                    // the license as accepted.
                    this.setResult(LicenseAgreementResultCode.ACCEPTED.getId());
                    this.finish();
                }
            }
            else if(v.getId() == IdResources.activity_license_agreement_button_decline_license)
            {
                // AppInitActivity finishes on any code other than ACCEPTED, so declining ends the
                // app start.
                this.setResult(LicenseAgreementResultCode.DECLINED.getId());
                this.finish();
            }
        }
        catch(final Exception ex)
        {
            Log.error(this.logTag, ex.getMessage(), ex);
            this.showError(ex.getMessage(), ex, false);
        }
    }

    /**
     * Every attached fragment is cast to AssetFileWebViewFragment and pointed at the license asset
     * with the title "License".
     */
    @Override public final void onAttachFragment(final Fragment webFragment)
    {
        super.onAttachFragment(webFragment);

        final Uri uri = Uri.parse("file:///android_asset/webpages/legal-texts/license.html");
        final AssetFileWebViewFragment webViewFragment = (AssetFileWebViewFragment)webFragment;
        webViewFragment.setUriAndTitle(uri, "License");

        if(webFragment == null)
            throw new NullValueException();

        this.webViewFragment = webViewFragment;
    }

    @Override protected final void onPrepareViews()
    {
    }

    @Override protected final void onRegisterListeners()
    {
    }

    @Override protected final void onLoadState()
    {
    }

    @Override protected final void onResumeContent()
    {
    }

    @Override protected final void onPauseContent()
    {
    }

    @Override protected final void onStopContent()
    {
    }

    @Override protected final void onReleaseResources()
    {
    }

    /**
     * Both buttons get this activity as click listener, and the privacy checkbox gets it as change
     * listener. The data collection checkbox needs no listener because it is only read in onClick.
     */
    @Override protected final void initialize(final Bundle savedInstanceState)
    {
        this.setContentView(LayoutResources.activity_license_agreement);
        this.setTitle("License and Privacy Policy");

        final Button acceptButton= (Button)findViewById(IdResources.activity_license_agreement_button_accept_license);
        acceptButton.setOnClickListener(this);

        if(acceptButton == null)
            throw new NullValueException();

        this.acceptButton= acceptButton;

        final Button declineButton= (Button)findViewById(IdResources.activity_license_agreement_button_decline_license);
        declineButton.setOnClickListener(this);

        if(declineButton == null)
            throw new NullValueException();

        this.declineButton= declineButton;

        final CheckBox dataCollectionCheckBox= (CheckBox)findViewById(IdResources.activity_license_agreement_checkbox_user_data_collection_enabled);

        if(dataCollectionCheckBox == null)
            throw new NullValueException();

        this.dataCollectionCheckBox= dataCollectionCheckBox;

        final CheckBox privacyCheckBox= (CheckBox)findViewById(IdResources.activity_license_agreement_checkbox_privacy_policy);
        privacyCheckBox.setOnCheckedChangeListener(this);

        if(privacyCheckBox == null)
            throw new NullValueException();

        this.privacyCheckBox= privacyCheckBox;
    }

    //endregion
}

/*
 * Lets the user pick a camera app from a tabbed pager and launches that app's camera or settings
 * screen, showing a dialog instead for demo, disabled, missing or failing apps. initialize builds
 * the CameraStarterModel and the CameraPagerAdapter, registers this activity as the adapter's
 * chooser listener so the pages call back into startCamera and startCameraSettings, links the
 * TabLayout to the ViewPager, and decides from two settings whether ads are shown. The
 * returnedFromCamera flag is shared between startCamera and onResumeContent, so the first resume
 * after a camera launch selects page 1 instead of page 0.
 */
package com.gn.android.camerastarter.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.res.camerastarter.generated.values.IdResources;
import app.res.camerastarter.generated.values.LayoutResources;
import app.res.camerastarter.generated.values.MenuResources;
import com.gn.ads.res.values.StringResources;
import com.gn.android.ads.AdsManager;
import com.gn.android.ads.AdsProvider;
import com.gn.android.ads.preferences.AdsEnabledPreference;
import com.gn.android.camerastarter.controller.ads.CameraChooserPresenter;
import com.gn.android.nexus7camera.model.app.CameraApp;
import com.gn.android.nexus7camera.model.app.DemoCameraApp;
import com.gn.android.camerastarter.model.starter.CameraStarterModel;
import com.gn.android.controller.dialog.BugReportDialog;
import com.gn.android.controller.dialog.MessageDialog;
import com.gn.android.controller.dialog.ContactDialog;
import com.gn.android.marketing.controller.MarketingActivity;
import com.gn.android.marketing.controller.ads.AdsController;
import com.gn.android.marketing.controller.information.InformationActivity;
import com.gn.common.exception.NullValueException;

public class CameraStarterActivity extends MarketingActivity implements CameraChooserListener
{
    private ViewPager viewPager;
    private CameraPagerAdapter pagerAdapter;
    private CameraStarterModel cameraModel;
    private boolean returnedFromCamera;

    /**
     * This screen's items are added after whatever the superclass inflates into the same menu, and
     * returning true lets the menu be shown.
     */
    @Override protected final boolean inflateMenu(final Menu menu)
    {
        super.inflateMenu(menu);
        this.getMenuInflater().inflate(MenuResources.menu_activity_camera_chooser, menu);
        return true;
    }

    private void initializeTitle()
    {
        this.setTitle("");
    }

    /**
     * Demo apps only show a message. For a real app the steps are: check that it exists, load its
     * infos, check that it is enabled, then launch it. A disabled app opens a DisabledCameraDialog
     * wired to an EnableCameraListener, a missing app opens a bug report dialog, and any exception
     * thrown on the way is turned into a "Camera Start Error" bug report dialog.
     */
    @Override public final void startCamera(final CameraApp cameraApp)
    {
        try
        {
            if(cameraApp instanceof DemoCameraApp)
            {
                new MessageDialog("Demo App Opened", "Demo app was opened!", this).show();
            }
            else
            {
                if(cameraApp == null)
                    throw new NullValueException();

                if(cameraApp.exists())
                {
                    // Infos are loaded here, after the existence check and before isEnabled and
                    // getCameraIntent are read.
                    cameraApp.loadInfos();
                    if(cameraApp.isEnabled())
                    {
                        final Intent intent = cameraApp.getCameraIntent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.startActivityForResult(intent, 101);

                        // In simple mode the chooser closes once the camera is launched. Otherwise
                        // the flag makes the next onResumeContent show page 1, for example after
                        // the user comes back from the camera app.
                        if(cameraModel.getSimpleModeSetting().getValue())
                            this.finish();
                        else
                            returnedFromCamera = true;
                    }
                    else
                    {
                        if(cameraApp == null)
                            throw new NullValueException();

                        final EnableCameraListener dialogListener = new EnableCameraListener(this, cameraApp);
                        final DisabledCameraDialog dialog = new DisabledCameraDialog(this);
                        dialog.enableCameraListener = dialogListener;
                        dialog.show();
                    }
                }
                else
                {
                    final String message = "The camera app with the package \"" + cameraApp.getPackageName() + "\" could not be started, because it could not been found";
                    new BugReportDialog("Camera Not Found", message, this, false).show();
                }
            }
        }
        catch(final Exception ex)
        {
            final String message = "The camera app \"" + cameraApp.getName() + "\" could not be opened, because of an unexpected error.";
            final BugReportDialog errorDialog = new BugReportDialog("Camera Start Error", message, ex, this, false);
            errorDialog.show();
        }
    }

    /**
     * The superclass handles the menu item first, and its result is returned for any item not
     * specific to this screen. The support item opens a ContactDialog and the information item
     * starts InformationActivity, both reporting the item as consumed.
     */
    @Override protected final boolean handleMenuItem(final MenuItem item)
    {
        final boolean result = super.handleMenuItem(item);

        if(item.getItemId() == IdResources.menu_item_activity_camera_chooser_support)
        {
            new ContactDialog(this).show();
            return true;
        }
        else if(item.getItemId() == IdResources.menu_item_activity_camera_chooser_information)
        {
            final Intent startIntent = new Intent(this, InformationActivity.class);
            this.startActivity(startIntent);
            return true;
        }

        return result;
    }

    /**
     * Demo apps show a message instead of real settings, and any failure is reported through a
     * "Camera Settings Error" bug report dialog.
     */
    @Override public final void startCameraSettings(final CameraApp cameraApp)
    {
        try
        {
            if(cameraApp instanceof DemoCameraApp)
                new MessageDialog("Demo App Settings Opened", "Demo app settings were opened!", this).show();
            else
                this.startActivity(cameraApp.getSettingsDetailsIntent());
        }
        catch(final Exception ex)
        {
            final String message = "The camera app settings \"" + cameraApp.getName() + "\" could not be opened, because of an unexpected error.";
            final BugReportDialog errorDialog = new BugReportDialog("Camera Settings Error", message, ex, this, false);
            errorDialog.show();
        }
    }

    @Override protected final void initialize(final Bundle savedInstanceState)
    {
        super.initialize(savedInstanceState);
        this.returnedFromCamera = false;
        // The content view must be set before the findViewById calls below, or they find no views.
        this.setContentView(LayoutResources.activity_camera_chooser);
        this.initializeTitle();
        this.cameraModel = new CameraStarterModel(this);
        this.pagerAdapter = new CameraPagerAdapter(this, this.getSupportFragmentManager());
        // Registering this activity as the listener is what routes the pager pages' choices to
        // startCamera and startCameraSettings.
        this.pagerAdapter.chooserListener= this;
        final ViewPager viewPager = (ViewPager)findViewById(IdResources.activity_camera_chooser_pager);
        viewPager.setAdapter(this.pagerAdapter);

        if(viewPager == null)
            throw new NullValueException();

        this.viewPager = viewPager;

        final TabLayout tabLayout = (TabLayout)findViewById(IdResources.activity_camera_chooser_tablayout);
        tabLayout.setupWithViewPager(this.viewPager);

        // Simple mode hides the tab bar, and the pager stays in place.
        if(this.cameraModel.getSimpleModeSetting().getValue())
            tabLayout.setVisibility(View.GONE);

        // Ads are shown only when simple mode is off and the ads-enabled preference is true. For
        // example, with simple mode on, showAds is false whatever the preference says.
        final boolean adsLocked = this.cameraModel.getSimpleModeSetting().getValue();
        final Boolean adsEnabled = ((AdsEnabledPreference)this.cameraModel.settings.getSetting(StringResources.preferences_is_ads_enabled_key)).getValue();
        showAds = !adsLocked && adsEnabled;
    }

    /**
     * Each resume resets the pager: page 1 once after a camera launch, then page 0 on later
     * resumes, because the flag is cleared here.
     */
    @Override protected final void onResumeContent()
    {
        super.onResumeContent();

        if(this.returnedFromCamera)
        {
            this.viewPager.setCurrentItem(1);
            this.returnedFromCamera = false;
        }
        else
            this.viewPager.setCurrentItem(0);

    }

    /**
     * The ads provider joins the presenter and the AdsController under one AdsManager for this
     * activity.
     */
    @Override protected final AdsProvider createAdsProvider()
    {
        final CameraChooserPresenter presenter = new CameraChooserPresenter(this);
        final AdsController adsController = new AdsController(this);
        return new AdsManager(this, presenter, adsController);
    }

    @Override protected final ViewGroup getAdContainer()
    {
        return (ViewGroup)findViewById(IdResources.activity_camera_chooser_ad_container);
    }
}

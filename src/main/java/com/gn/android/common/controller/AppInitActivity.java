/*
 * Runs the app's startup sequence as a chain of child activities. On first creation it raises the
 * stored app start count, stores the first start date when that count is 1, and calls
 * proceedToNextScreen. proceedToNextScreen picks the next screen from the settings in this order:
 * license agreement, changelog, the configured startup activity, then either the configured end
 * activity or finishing. Each child is started for a result, and onActivityResult updates the
 * matching setting and calls proceedToNextScreen again or finishes. startupActivityLaunched is
 * kept in the instance state so a recreated instance continues the chain instead of restarting it.
 */
package com.gn.android.common.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;

import com.gn.android.common.StringResources;
import com.gn.android.controller.LicenseAgreementResultCode;
import com.gn.android.model.AppRuntimeInfo;
import com.gn.android.model.Log;
import com.gn.android.model.app.App;
import com.gn.android.common.model.settings.PreferenceWriteException;
import com.gn.android.common.model.settings.SettingsStore;
import com.gn.android.common.model.settings.preferences.types.BooleanSetting;
import com.gn.android.common.model.settings.preferences.types.ClassNameSetting;
import com.gn.android.common.model.settings.preferences.types.DateSetting;
import com.gn.android.common.model.settings.preferences.types.IntegerSetting;
import com.gn.android.common.model.settings.preferences.types.StringSetting;
import com.gn.common.exception.NullValueException;

import dalvik.system.PathClassLoader;

import java.util.Date;

/**
 * Dieser Activity muss immer die zuerst ausgeführte Activity sein.
 */
public class AppInitActivity extends BaseActivity
{
    /**
     * False until the startup activity has been launched. Later results then lead to the end
     * handling instead of a second launch. Kept in the instance state.
     */
    private boolean startupActivityLaunched;

    //region Methods

    @Override protected final void initialize(final Bundle savedInstanceState)
    {
        // A recreated activity neither counts a start nor launches the startup activity again; the
        // result of the launched activity continues the sequence.
        if(savedInstanceState != null)
        {
            this.startupActivityLaunched = savedInstanceState.getBoolean("startupActivityLaunched");
            return;
        }

        Log.verbose(this.getPackageName(), this.getPackageName() + " started.");

        // The counter is written directly through a shared preferences editor while the setting's
        // cached value is kept in step. For example, a stored count of 4 becomes 5.
        final SettingsStore settingsStore= new SettingsStore(this.getApplicationContext());

        //Increase the app start counter
        final int appStartCount= settingsStore.getAppStartCountSetting().getValue();
        final IntegerSetting appStartCountSetting= settingsStore.getAppStartCountSetting();
        final Integer newAppStartCount= appStartCount + 1;

        // The writability check comes before the cache update, so an unwritable setting leaves
        // both cache and storage unchanged and aborts the startup with an exception.
        if(!appStartCountSetting.writable)
            throw new PreferenceWriteException("The value with the key \"" + appStartCountSetting.key
                    + "\" could not been written to the settings, because this setting is not writable");

        appStartCountSetting.setCachedValue(newAppStartCount);
        final SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(appStartCountSetting.context).edit();

        if(newAppStartCount == null)
            editor.remove(appStartCountSetting.key);
        else
            editor.putInt(appStartCountSetting.key, newAppStartCount);

        // commit writes synchronously and returns false on failure, which is turned into a
        // PreferenceWriteException.
        if(!editor.commit())
            throw new PreferenceWriteException("The settings with the key \"" + appStartCountSetting.key + "\" and the value \"" + newAppStartCount
                    + "\" could not been written to the settings, because of an unknown error.");

        //Set the first app start date on the first app start
        final SettingsStore startDateStore= new SettingsStore(this.getApplicationContext());
        final Date startDate= new Date();

        if(startDateStore.getAppStartCountSetting().getValue().intValue() == 1)
        {
            final DateSetting firstStartDateSetting= (DateSetting)startDateStore.getSetting(StringResources.preference_first_app_start_date_key);

            if(!firstStartDateSetting.writable)
                throw new PreferenceWriteException("The value with the key \"" + firstStartDateSetting.key
                        + "\" could not been written to the settings, because this setting is not writable");

            firstStartDateSetting.setCachedValue(startDate);
            final SharedPreferences.Editor dateEditor= PreferenceManager.getDefaultSharedPreferences(firstStartDateSetting.context).edit();
            // The date is stored as milliseconds since the epoch, from getTime.
            dateEditor.putLong(firstStartDateSetting.key, startDate.getTime());

            if(!dateEditor.commit())
                throw new PreferenceWriteException("The settings with the key \"" + firstStartDateSetting.key + "\" and the value \"" + startDate
                        + "\" could not been written to the settings, because of an unknown error.");
        }

        // This is cleared before the first proceedToNextScreen call, so that the startup activity
        // is launched once the license and changelog screens are done.
        this.startupActivityLaunched = false;

        this.proceedToNextScreen();
    }

    /**
     * It will try to retrieve the startup activity class name from the {@link SettingsStore}. A {@link Class} with the
     * full activity name will be returned, if the class was found. If the class could not been found, a
     * {@link RuntimeException} will be thrown.
     *
     * The {@link Class} will be returned by using a {@link PathClassLoader} with the app's source directory as path
     * entry to find the class. After that, it will be tried to load the given class name. If loading does not succeed,
     * a {@link RuntimeException} will be thrown.
     *
     * @return The start activity class.
     */
    private static Class loadStartActivityClass(final Context context)
    {
        if(context == null)
            throw new NullValueException();

        final SettingsStore settingsStore = new SettingsStore(context);
        final StringSetting startActivitySetting= (StringSetting)settingsStore.getSetting(StringResources.preference_start_activity_key);
        final String activityClassName = startActivitySetting.getValue();

        //Now load the given class name dynamically, by using a PathClassLoader
        final App app= new App(context);
        app.loadInfos();

        final String sourceDir= app.getApkName();
        // The loader searches the APK path taken from the app's infos, with the system class
        // loader as parent. Passing true to forName runs the class's static initializers on load.
        final PathClassLoader loader= new PathClassLoader(sourceDir, ClassLoader.getSystemClassLoader());

        try
        {
            return Class.forName(activityClassName, true, loader);
        }
        catch(final ClassNotFoundException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Each call starts at most one child activity or finishes. Its result returns through
     * onActivityResult, which calls this again with the settings updated. Example on a fresh
     * install with the changelog flag set: license (100), and on accept the license setting
     * becomes true; changelog (102), which clears the flag; the startup activity (101); then the
     * end activity (103) or finish.
     */
    private void proceedToNextScreen()
    {
        final SettingsStore settingsStore= new SettingsStore(this.getApplicationContext());

        if(!settingsStore.getLicenseAcceptedSetting().getValue())
        {
            final Intent licenseAgreement = new Intent(this, LicenseAgreementActivity.class);
            this.startActivityForResult(licenseAgreement, 100);
        }
        else if(settingsStore.getShowChangelogSetting().getValue())
        {
            final Intent changelogIntent = new Intent(this, ChangelogActivity.class);
            // The OK button is requested so the changelog can be closed with a result, which
            // continues the chain.
            changelogIntent.putExtra(ChangelogActivity.SHOW_OK_BUTTON_KEY, true);
            this.startActivityForResult(changelogIntent, 102);
        }
        else if(!this.startupActivityLaunched)
        {
            final Class startActivityClass= loadStartActivityClass(this.getApplicationContext());
            final Intent startIntent= new Intent(this, startActivityClass);
            this.startActivityForResult(startIntent, 101);
            // The flag is set after launching, so the startup activity's result leads to the end
            // branch below instead of a second launch.
            this.startupActivityLaunched = true;
        }
        else
        {
            // After a crash the end screen is skipped and the activity just finishes.
            if(AppRuntimeInfo.isAppCrashed())
            {
                this.finish();
            }
            else
            {
                if(((BooleanSetting)settingsStore.getSetting(StringResources.preference_show_end_activity_key)).getValue())
                {
                    final ClassNameSetting endActivitySetting= (ClassNameSetting)settingsStore.getSetting(StringResources.preference_end_activity_key);
                    final String endActivityClassName= endActivitySetting.getValue();

                    final Intent endIntent;
                    try
                    {
                        // The end activity class is resolved with this class's own loader, unlike
                        // the startup activity, which uses a PathClassLoader.
                        endIntent = new Intent(this, Class.forName(endActivityClassName));
                    }
                    catch(final ClassNotFoundException ex)
                    {
                        throw new RuntimeException(ex.getMessage(), ex);
                    }

                    this.startActivityForResult(endIntent, 103);
                }
                else
                    this.finish();
            }
        }
    }

    @Override protected void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // This is restored in initialize when savedInstanceState is not null.
        outState.putBoolean("startupActivityLaunched", this.startupActivityLaunched);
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
     * Returning true without inflating anything gives this activity an empty options menu.
     */
    @Override public boolean onCreateOptionsMenu(final Menu menu)
    {
        return true;
    }

    @Override public boolean onMenuOpened(final int featureId, final Menu menu)
    {
        return true;
    }

    @Override public void onConfigurationChanged(final Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The request codes match the ones passed to startActivityForResult in proceedToNextScreen,
     * and any code outside 100 to 103 throws.
     */
    @Override protected void onActivityResult(final int requestCode, final int resultCode, final Intent result)
    {
        super.onActivityResult(requestCode, resultCode, result);

        final SettingsStore settingsStore= new SettingsStore(this.getApplicationContext());

        if(requestCode == 100)
        {
            // Only the ACCEPTED code continues. Declining, or leaving with back (RESULT_CANCELED),
            // finishes the whole sequence.
            if(resultCode == LicenseAgreementResultCode.ACCEPTED.getId())
            {
                settingsStore.getLicenseAcceptedSetting().setValue(true);
                this.proceedToNextScreen();
            }
            else
                this.finish();
        }
        else if(requestCode == 101)
        {
            // Any result from the startup activity other than cancel moves on to the end branch,
            // and a cancel ends the app start here.
            if(resultCode != RESULT_CANCELED)
                this.proceedToNextScreen();
            else
                this.finish();
        }
        else if(requestCode == 102)
        {
            // The flag is cleared whatever the changelog returned, so the changelog is shown only
            // once until something sets the flag again.
            settingsStore.getShowChangelogSetting().setValue(false);
            this.proceedToNextScreen();
        }
        else if(requestCode == 103)
            this.finish();
        else
        {
            throw new RuntimeException("onActivityResult could not be executed, because the passed requestCode is invalid.");
        }
    }

    //endregion Methods
}

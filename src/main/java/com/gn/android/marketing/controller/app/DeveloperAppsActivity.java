/*
 * Hosts the developer apps screen: on create it only sets the layout and a fixed title, and every
 * other lifecycle hook is empty and final, so subclasses cannot add behavior to them.
 */
package com.gn.android.marketing.controller.app;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.gn.android.common.controller.BaseActivity;
import com.gn.android.marketing.res.LayoutIds;

/**
 * Shows the developer's apps with the layout {@link LayoutIds#activity_developer_apps}.
 */
@SuppressLint("Registered")
public class DeveloperAppsActivity extends BaseActivity {

    @Override
    protected final void onCreateActivity(Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_developer_apps);
        // The title is a hardcoded literal, not a string resource.
        setTitle("Example Apps");
    }

    @Override
    protected final void onStartActivity() {

    }

    @Override
    protected final void onRestartActivity() {

    }

    @Override
    protected final void onDestroyActivity() {

    }

    @Override
    protected final void onPauseActivity() {

    }

    @Override
    protected final void onResumeActivity() {

    }

    @Override
    protected final void onStopActivity() {

    }

    @Override
    protected final void onPostResumeActivity() {

    }

}

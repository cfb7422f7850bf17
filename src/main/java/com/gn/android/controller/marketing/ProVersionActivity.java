/*
 * Shows the pro_version_activity layout and does nothing else: every other BaseActivity lifecycle
 * delegate is empty.
 */
package com.gn.android.controller.marketing;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gn.android.common.R;
import com.gn.android.controller.BaseActivity;

public class ProVersionActivity extends BaseActivity {

    @Override
    protected void onBeforeCreateDelegate(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreateDelegate(Bundle savedInstanceState) {
        setContentView(R.layout.pro_version_activity);
    }

    @Override
    protected void onDestroyDelegate() {
    }

    @Override
    protected void onStartDelegate() {
    }

    @Override
    protected void onResumeDelegate() {
    }

    @Override
    protected void onPauseDelegate() {
    }

    @Override
    protected void onStopDelegate() {
    }

    @Override
    public boolean onCreateOptionsMenuDelegate(Menu menu) {
        // Returning false means no options menu is shown for this activity.
        return false;
    }

    @Override
    public boolean onOptionsItemSelectedDelegate(MenuItem item) {
        // Returning false reports that the selected item was not handled here.
        return false;
    }

}

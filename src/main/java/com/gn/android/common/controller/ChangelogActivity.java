/*
 * Displays the bundled changelog page in an AssetFileWebViewFragment. The OK button is shown only
 * when the starting intent's extras hold SHOW_OK_BUTTON_KEY as true. Pressing it returns RESULT_OK
 * and finishes, which AppInitActivity treats as the changelog having been seen.
 */
package com.gn.android.common.controller;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.gn.android.common.IdResources;
import com.gn.android.common.LayoutResources;
import com.gn.android.common.controller.webview.AssetFileWebViewFragment;
import com.gn.android.model.Log;
import com.gn.common.exception.NullValueException;

/**
 * You can show this activity to display the changelog of your app. If you set the {@link #SHOW_OK_BUTTON_KEY}
 * in the extras of the {@link android.content.Intent} that starts this activity, you can
 * control if the ok button will showed or not.
 */
public class ChangelogActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * If the extras are absent or the value is false, the OK button is hidden, and the activity
     * can then only be left with back.
     */
    public static final String SHOW_OK_BUTTON_KEY= "SHOW_OK_BUTTON_KEY";

    private AssetFileWebViewFragment webViewFragment;
    private Button okButton;

    //region Methods

    @Override public void onClick(final View v)
    {
        try
        {
            if(v.getId() == this.okButton.getId())
            {
                this.setResult(Activity.RESULT_OK);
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
     * Every attached fragment is cast to AssetFileWebViewFragment, so attaching another fragment
     * type throws a ClassCastException. Each attach points the fragment at the changelog asset and
     * sets its title.
     */
    @Override public final void onAttachFragment(final Fragment webFragment)
    {
        super.onAttachFragment(webFragment);

        final Uri uri = Uri.parse("file:///android_asset/webpages/changelog.html");
        final AssetFileWebViewFragment webViewFragment = (AssetFileWebViewFragment)webFragment;
        webViewFragment.setUriAndTitle(uri, "Changelog");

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

    @Override protected final void initialize(final Bundle savedInstanceState)
    {
        // The content view is set first so the button lookup below can find the OK button.
        this.setContentView(LayoutResources.activity_changelog);
        this.setTitle("Changelog");

        final Button okButton = (Button)findViewById(IdResources.activity_changelog_button_ok);
        final Bundle extras = this.getIntent().getExtras();

        if((extras != null) && extras.getBoolean(SHOW_OK_BUTTON_KEY))
            okButton.setVisibility(View.VISIBLE);
        else
            okButton.setVisibility(View.GONE);

        okButton.setOnClickListener(this);

        if(okButton == null)
            throw new NullValueException();

        this.okButton = okButton;
    }

    //endregion
}

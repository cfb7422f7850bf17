/*
 * Hosts a ViewPager of marketing pages supplied by MarketingPageAdapter, and does work only during
 * creation, since every other BaseActivity lifecycle delegate is empty. When it is started with
 * the SCHEDULE_PAGE boolean extra set to true, it opens on a randomly chosen page instead of the
 * first. On Honeycomb and later it blanks the title.
 */
package com.gn.android.controller.marketing;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.gn.android.common.R;
import com.gn.android.controller.BaseActivity;
import com.gn.android.model.version.AndroidVersionManager;
import com.gn.common.exception.ArgumentNullException;

import java.util.Random;

public class MarketingActivity extends BaseActivity {

    /**
     * Intent extra key; a true value makes onCreateDelegate open a random page, and a missing
     * extra counts as false.
     */
    public static final String SCHEDULE_PAGE = "schedulePage";


    private MarketingPageAdapter pageAdapter;

    public MarketingPageAdapter getPageAdapter() {
        return pageAdapter;
    }

    /**
     * Rejects null, so getPageAdapter returns non-null once onCreateDelegate has run.
     */
    private void setPageAdapter(MarketingPageAdapter pageAdapter) {
        if (pageAdapter == null)
            throw new ArgumentNullException();
        this.pageAdapter = pageAdapter;
    }

    @Override
    protected void onBeforeCreateDelegate(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreateDelegate(Bundle savedInstanceState) {
        setContentView(R.layout.marketing_activity);

        // init
        MarketingPageAdapter pageAdapter = new MarketingPageAdapter(getApplicationContext(), getSupportFragmentManager());
        final ViewPager pager = (ViewPager) findViewById(R.id.marketing_pager);
        // The adapter is attached before the random page is chosen, because setCurrentItem needs
        // the pager to know the page count.
        pager.setAdapter(pageAdapter);
        setPageAdapter(pageAdapter);

        // schedule page?
        Intent intent = getIntent();
        boolean schedulePage = intent.getBooleanExtra(SCHEDULE_PAGE, false);

        if (schedulePage) {
            // Example: nextInt() returns -7 and there are 2 pages, so abs gives 7, and 7 % 2 = 1
            // selects the second page.
            Random randomizer = new Random();

            // display a randomly chosen page
            int page = Math.abs(randomizer.nextInt()) % pageAdapter.getCount();
            pager.setCurrentItem(page);
        }

        // on API level 11 and later, clear the title
        if (AndroidVersionManager.getCurrentSdkVersion() >= Build.VERSION_CODES.HONEYCOMB)
            setTitle("");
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
        // Returning false means this activity shows no options menu, and the next delegate reports
        // that no menu item was handled.
        return false;
    }

    @Override
    public boolean onOptionsItemSelectedDelegate(MenuItem item) {
        return false;
    }

}

/*
 * Supplies the marketing pages to a ViewPager through FragmentPagerAdapter: first a RateFragment,
 * then a DeveloperAppsFragment. The page order, the count and the titles all come from the single
 * list built in the constructor.
 */
package com.gn.android.controller.marketing;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gn.android.controller.BaseFragment;
import com.gn.android.controller.app.DeveloperAppsFragment;
import com.gn.android.controller.marketing.rate.RateFragment;
import com.gn.common.exception.ArgumentNullException;

import java.util.LinkedList;

public class MarketingPageAdapter extends FragmentPagerAdapter {

    /**
     * Filled once in the constructor; a fragment's index in the list is its page position.
     */
    private final LinkedList<BaseFragment> fragments = new LinkedList<BaseFragment>();

    /**
     * The context is only checked for null and is not stored.
     */
    public MarketingPageAdapter(Context context, FragmentManager fm) {
        super(fm);

        // argument check
        if (context == null)
            throw new ArgumentNullException();

        fragments.add(new RateFragment());
        fragments.add(new DeveloperAppsFragment());
    }

    private LinkedList<BaseFragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        LinkedList<BaseFragment> fragments = getFragments();
        // Positions outside 0 to getCount()-1 throw IndexOutOfBoundsException; the pager asks only
        // within that count.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        LinkedList<BaseFragment> fragments = getFragments();
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each page title is the title the fragment set on itself through BaseFragment.
        return getFragments().get(position).getTitle();
    }

}

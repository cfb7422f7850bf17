/*
 * Fragment that shows the developer apps view, built in code for the hosting activity; the title
 * set in its constructor is what InformationActivity reads through getTitle for the breadcrumb.
 */
package com.gn.android.marketing.controller.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gn.android.common.controller.BaseFragment;
import com.gn.android.controller.app.DeveloperAppsView;

public class DeveloperAppsFragment extends BaseFragment {


    public DeveloperAppsFragment() {

        setTitle("Developers Apps");

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // Neither the inflater nor the container is used; the view is constructed directly.
        DeveloperAppsView view = new DeveloperAppsView(getActivity());

        return view;
    }


    @Override
    public final void onFragmentStart() {

    }

    @Override
    public final void onFragmentStop() {

    }

}

/*
 * Provides a page titled "Pro Version" whose layout holds a buy button; pressing the button opens
 * the pro version's Google Play page through AppWebsiteOpener. Only view creation and the click
 * handler do work, and all other lifecycle delegates are empty.
 */
package com.gn.android.controller.marketing;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gn.android.common.R;
import com.gn.android.controller.BaseFragment;
import com.gn.android.model.app.AppWebsiteOpener;
import com.gn.common.exception.ArgumentNullException;

public class ProVersionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The title is set in the constructor, so it is available before any view exists, for example
     * as a pager page title.
     */
    public ProVersionFragment() {
        setTitle("Pro Version");
    }

    @Override
    public void onAttachDelegate(Activity activity) {
    }

    @Override
    public void onCreateDelegate(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateViewDelegate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // argument checks
        if (inflater == null)
            throw new ArgumentNullException();

        // attachToRoot is false: the container only supplies layout parameters, and the framework
        // adds the returned view itself.
        View view = inflater.inflate(R.layout.pro_version_fragment, container, false);
        Button buyProVersionButton = (Button) view.findViewById(R.id.pro_version_activity_buy_button);
        // The fragment itself is the listener, and this is the only view it is registered on, so
        // onClick serves only the buy button.
        buyProVersionButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreatedDelegate(Bundle savedInstanceState) {
    }

    @Override
    public void onStartDelegate() {
    }

    @Override
    public void onResumeDelegate() {
    }

    @Override
    public void onPauseDelegate() {
    }

    @Override
    public void onStopDelegate() {
    }

    @Override
    public void onDestroyViewDelegate() {
    }

    @Override
    public void onDestroyDelegate() {
    }

    @Override
    public void onDetachDelegate() {
    }

    @Override
    public void onClick(View v) {
        // getActivity() is non-null while the fragment is attached, which holds whenever its
        // button can be pressed.
        AppWebsiteOpener opener = new AppWebsiteOpener(getActivity().getApplicationContext());
        opener.openProVersionGooglePlayPage();
    }

}

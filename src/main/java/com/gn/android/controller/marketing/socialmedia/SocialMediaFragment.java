package com.gn.android.controller.marketing.socialmedia;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gn.android.controller.BaseFragment;

/**
 * This fragment implementation shows a list of the app developers social media websites.
 */
public class SocialMediaFragment extends BaseFragment {

	/**
	 * The constructor.
	 */
	public SocialMediaFragment() {
		// The system recreates fragments through a public no-argument constructor, so this one
		// must stay public and parameterless.
		super();
		// The title is fixed here; none of the lifecycle delegates below change it.
		setTitle("Social Media");
	}
	
	/* (non-Javadoc)
	 * @see com.gn.android.controller.BaseFragment#onAttachDelegate(android.app.Activity)
	 */
	@Override
	public void onAttachDelegate(Activity activity) {
		
	}

	/* (non-Javadoc)
	 * @see com.gn.android.controller.BaseFragment#onCreateDelegate(android.os.Bundle)
	 */
	@Override
	public void onCreateDelegate(Bundle savedInstanceState) {
		
	}

	/* (non-Javadoc)
	 * @see com.gn.android.controller.BaseFragment#onCreateViewDelegate(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateViewDelegate(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		// The list view builds its own header, adapter and click handling, so the passed inflater
		// and container are not used.
		SocialMediaListView view = new SocialMediaListView(getActivity());
		
		// A new list view, and so a new adapter, is created each time the fragment's view is
		// created.
		return view;
	}

	/* (non-Javadoc)
	 * @see com.gn.android.controller.BaseFragment#onActivityCreatedDelegate(android.os.Bundle)
	 */
	@Override
	public void onActivityCreatedDelegate(Bundle savedInstanceState) {
		
	}

	/* (non-Javadoc)
	 * @see com.gn.android.controller.BaseFragment#onStartDelegate()
	 */
	@Override
	public void onStartDelegate() {
		
	}

	/* (non-Javadoc)
	 * @see com.gn.android.controller.BaseFragment#onResumeDelegate()
	 */
	@Override
	public void onResumeDelegate() {
		
	}

	/* (non-Javadoc)
	 * @see com.gn.android.controller.BaseFragment#onPauseDelegate()
	 */
	@Override
	public void onPauseDelegate() {
		
	}

	/* (non-Javadoc)
	 * @see com.gn.android.controller.BaseFragment#onStopDelegate()
	 */
	@Override
	public void onStopDelegate() {
		
	}

	/* (non-Javadoc)
	 * @see com.gn.android.controller.BaseFragment#onDestroyViewDelegate()
	 */
	@Override
	public void onDestroyViewDelegate() {

	}

	/* (non-Javadoc)
	 * @see com.gn.android.controller.BaseFragment#onDestroyDelegate()
	 */
	@Override
	public void onDestroyDelegate() {
		
	}

	/* (non-Javadoc)
	 * @see com.gn.android.controller.BaseFragment#onDetachDelegate()
	 */
	@Override
	public void onDetachDelegate() {
		
	}

}

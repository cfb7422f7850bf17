/*
 * A fragment that inflates the rate_fragment layout, keeps the TallGooglePlusView found inside it,
 * and ties that view's Google+ connection to the fragment's resume and pause hooks.
 * onCreateViewDelegate must have stored the view before onResumeDelegate or onPauseDelegate run,
 * because both use it without a null check. All other lifecycle delegates are empty.
 */
package com.gn.android.controller.marketing.rate;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.gn.android.common.R;
import com.gn.android.controller.BaseFragment;
import com.gn.common.exception.ArgumentNullException;

public class RateFragment extends BaseFragment
{
  private TallGooglePlusView googlePlusView;

  public RateFragment()
  {
    this.setTitle("Rating");
  }

  public TallGooglePlusView getGooglePlusView()
  {
    return googlePlusView;
  }

  /**
   * Rejects null, so a stored view is never null once onCreateViewDelegate has completed.
   */
  public void setGooglePlusView(TallGooglePlusView googlePlusView)
  {
    if(googlePlusView == null)
      throw new ArgumentNullException();

    this.googlePlusView = googlePlusView;
  }

  /** {@inheritDoc} */
  @Override
  public void onAttachDelegate(Activity activity)
  {

  }

  /** {@inheritDoc} */
  @Override
  public void onCreateDelegate(Bundle savedInstanceState)
  {

  }

  /** {@inheritDoc} */
  @Override
  public View onCreateViewDelegate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    if(inflater == null)
      throw new ArgumentNullException();

    ScrollView rootView = (ScrollView)inflater.inflate(R.layout.rate_fragment, container, false);
    // If the layout lacks this id, findViewById returns null and the setter below throws
    // ArgumentNullException, so a wrong layout fails during view creation rather than at resume.
    TallGooglePlusView plusView = (TallGooglePlusView) rootView.findViewById(R.id.google_plus_one_list_view_item);
    this.setGooglePlusView(plusView);

    return rootView;
  }

  /** {@inheritDoc} */
  @Override
  public void onActivityCreatedDelegate(Bundle savedInstanceState)
  {

  }

  /** {@inheritDoc} */
  @Override
  public void onStartDelegate()
  {

  }

  /** {@inheritDoc} */
  @Override
  public void onResumeDelegate()
  {
    // Connects on every resume and disconnects on every pause, so the client only holds a
    // connection while the fragment is in the foreground.
    this.getGooglePlusView().connect();
  }

  /** {@inheritDoc} */
  @Override
  public void onPauseDelegate()
  {
    this.getGooglePlusView().disconnect();
  }

  /** {@inheritDoc} */
  @Override
  public void onStopDelegate()
  {

  }

  /** {@inheritDoc} */
  @Override
  public void onDestroyViewDelegate()
  {

  }

  /** {@inheritDoc} */
  @Override
  public void onDestroyDelegate()
  {

  }

  /** {@inheritDoc} */
  @Override
  public void onDetachDelegate()
  {

  }
}

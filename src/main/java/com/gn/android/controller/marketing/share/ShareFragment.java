/*
 * A fragment whose only work is in onCreateViewDelegate, which builds a new ShareListView on the
 * host activity each time the view is created. It ignores the inflater, container and saved state.
 * Every other lifecycle delegate is empty.
 */
package com.gn.android.controller.marketing.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gn.android.controller.BaseFragment;

public class ShareFragment extends BaseFragment
{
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
    // The list builds its own header and adapter from this context, so no layout resource is
    // inflated here.
    return new ShareListView(this.getActivity());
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

  }

  /** {@inheritDoc} */
  @Override
  public void onPauseDelegate()
  {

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

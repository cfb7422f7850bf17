/*
 * Wraps the support-library Fragment lifecycle so that each callback first calls the framework's
 * super method and then a subclass hook, unless the one-way fatal error flag is set. Callbacks
 * from onAttach through onResume catch any Exception, log it under the concrete class name and
 * pass it to BaseActivity.showErrorDialog with the hosting activity. Callbacks from onPause
 * through onDetach instead rethrow it wrapped in a RuntimeException. onCreateView lets a subclass
 * supply the view and falls back to the framework's view or a blank placeholder. The class also
 * carries a non-null title string, empty by default.
 */
package com.gn.android.controller;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gn.android.model.Log;
import com.gn.common.exception.ArgumentNullException;

/**
 * Base fragment that routes every lifecycle callback through an abstract ...Delegate hook. Once
 * the fatal error flag is set, the hook is skipped for every later callback; the super call,
 * which the framework requires, still runs.
 */
public abstract class BaseFragment extends Fragment
{
  public static final String TITLE_ARGUMENT_KEY = "title";
  /**
   * One-way latch: once true it can never go back to false, so every later lifecycle callback
   * skips its hook. Nothing in this class sets it to true; subclasses or callers do that through
   * setFatalErrorOccurred.
   */
  private boolean fatalErrorOccurred;
  private String title;

  public BaseFragment()
  {
    // Starts the title as the empty string, so getTitle never returns null; setTitle rejects null
    // from then on.
    setTitle("");
  }

  public boolean isFatalErrorOccurred()
  {
    return fatalErrorOccurred;
  }

  public void setFatalErrorOccurred(boolean fatalErrorOccurred)
  {
    // Only the true-to-false transition is rejected; false to true, true to true and false to
    // false are all accepted, which keeps the flag monotonic.
    if(!fatalErrorOccurred && this.fatalErrorOccurred)
      throw new IllegalArgumentException("The fata error occurred field could not been set to false, because it was already set to true.");

    this.fatalErrorOccurred = fatalErrorOccurred;
  }

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String title)
  {
    if(title == null)
      throw new ArgumentNullException();

    this.title = title;
  }

  @Override
  public void onAttach(Activity activity)
  {
    try
    {
      super.onAttach(activity);
      if(!isFatalErrorOccurred())
      {
        onAttachDelegate(activity);
      }
    }
    catch (Exception ex)
    {
      Log.error(getClass().getName(), "Executing Fragment.onAttach() failed", ex);
      // The exception is swallowed after the dialog request, so onAttach returns normally; the
      // trailing true is passed through to showErrorDialog unchanged.
      BaseActivity.showErrorDialog("Executing Fragment.onAttach() failed", ex, getActivity(), true);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    try
    {
      super.onCreate(savedInstanceState);
      if(!isFatalErrorOccurred())
      {
        onCreateDelegate(savedInstanceState);
      }
    }
    catch (Exception ex)
    {
      Log.error(getClass().getName(), "Executing Fragment.onCreate(...) failed", ex);
      BaseActivity.showErrorDialog("Executing Fragment.onCreate(...) failed", ex, getActivity(), true);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Blank placeholder, returned when the fatal flag is set or when either call below throws.
    View root = new View(getActivity());
    try
    {
      // Unlike the other callbacks, this early return skips the super call as well as the hook.
      if(isFatalErrorOccurred())
        return root;

      View superView = super.onCreateView(inflater, container, savedInstanceState);
      View delegateViewResult = onCreateViewDelegate(inflater, container, savedInstanceState);

      // A non-null subclass view wins; otherwise the framework's view is returned, which may
      // itself be null. E.g. the delegate returns an inflated layout, so that layout is returned;
      // the delegate returns null, so super's view is returned.
      if(delegateViewResult != null)
        root = delegateViewResult;
      else
        root = superView;
    }
    catch (Exception ex)
    {
      // If either call throws, root still holds the blank placeholder, because it is reassigned
      // only after both calls succeed.
      Log.error(getClass().getName(), "Executing Fragment.onCreateView(...) failed", ex);
      BaseActivity.showErrorDialog("Executing Fragment.onCreateView(...) failed", ex, getActivity(), true);
    }
    return root;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    try
    {
      super.onActivityCreated(savedInstanceState);
      if(!isFatalErrorOccurred())
      {
        onActivityCreatedDelegate(savedInstanceState);
      }
    }
    catch (Exception ex)
    {
      Log.error(getClass().getName(), "Executing Fragment.onActivityCreated(...) failed", ex);
      BaseActivity.showErrorDialog("Executing Fragment.onActivityCreated(...) failed", ex, getActivity(), true);
    }
  }

  @Override
  public void onStart()
  {
    try
    {
      super.onStart();
      if(!isFatalErrorOccurred())
      {
        onStartDelegate();
      }
    }
    catch (Exception ex)
    {
      Log.error(getClass().getName(), "Executing Fragment.onStart(...) failed", ex);
      BaseActivity.showErrorDialog("Executing Fragment.onStart(...) failed", ex, getActivity(), true);
    }
  }

  @Override
  public void onResume()
  {
    try
    {
      super.onResume();
      if(!isFatalErrorOccurred())
      {
        onResumeDelegate();
      }
    }
    catch (Exception ex)
    {
      Log.error(getClass().getName(), "Executing Fragment.onResume(...) failed", ex);
      BaseActivity.showErrorDialog("Executing Fragment.onResume(...) failed", ex, getActivity(), true);
    }
  }

  @Override
  public void onPause()
  {
    try
    {
      super.onPause();
      if(!isFatalErrorOccurred())
      {
        onPauseDelegate();
      }
    }
    catch (Exception e)
    {
      // From onPause onward no dialog is shown: the error propagates as an unchecked exception
      // keeping the original message and cause, so a failing hook makes the callback itself fail.
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  @Override
  public void onStop()
  {
    try
    {
      super.onStop();
      if(!isFatalErrorOccurred())
      {
        onStopDelegate();
      }
    }
    catch (Exception e)
    {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  @Override
  public void onDestroyView()
  {
    try
    {
      super.onDestroyView();
      if(!isFatalErrorOccurred())
      {
        onDestroyViewDelegate();
      }
    }
    catch (Exception e)
    {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  @Override
  public void onDestroy()
  {
    try
    {
      super.onDestroy();
      if(!isFatalErrorOccurred())
      {
        onDestroyDelegate();
      }
    }
    catch (Exception e)
    {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  @Override
  public void onDetach()
  {
    try
    {
      super.onDetach();
      if(!isFatalErrorOccurred())
      {
        onDetachDelegate();
      }
    }
    catch (Exception e)
    {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Each hook runs from its matching callback after the super call; only onCreateViewDelegate
   * returns a value, and returning null there selects the framework's view.
   */
  public abstract void onAttachDelegate(Activity activity);

  public abstract void onCreateDelegate(Bundle savedInstanceState);

  public abstract View onCreateViewDelegate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  public abstract void onActivityCreatedDelegate(Bundle savedInstanceState);

  public abstract void onStartDelegate();

  public abstract void onResumeDelegate();

  public abstract void onPauseDelegate();

  public abstract void onStopDelegate();

  public abstract void onDestroyViewDelegate();

  public abstract void onDestroyDelegate();

  public abstract void onDetachDelegate();
}

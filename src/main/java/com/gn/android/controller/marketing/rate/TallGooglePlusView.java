/*
 * A frame layout that hosts a Google+ +1 button backed by a PlusClient. init builds the client
 * with this view as both the connection callback and the failure listener, inflates and adds the
 * button, and stores a browser URL for the app from AppWebsiteOpener. connect starts the client
 * and initializes the button with that client and URL; disconnect closes the client. Callers pair
 * them, as RateFragment does on resume and pause. Failed connections are logged with their error
 * code, and the other callbacks do nothing.
 */
package com.gn.android.controller.marketing.rate;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.gn.android.common.R;
import com.gn.android.model.Log;
import com.gn.android.model.app.AppWebsiteOpener;
import com.gn.common.exception.ArgumentNullException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;

/**
 * A google+ view with a good size for a list view.
 *
 *
 */
public class TallGooglePlusView extends FrameLayout implements GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener
{
  /**
   * Set once in init through a null-rejecting setter, so connect and disconnect can dereference it
   * directly.
   */
  private PlusClient plusClient;
  private PlusOneButton plusButton;
  /**
   * The URL the +1 button is initialized with on each connect.
   */
  private String appMarketUrl;

  public TallGooglePlusView(Context context)
  {
    super(context);
    this.init();
  }

  public TallGooglePlusView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.init();
  }

  public TallGooglePlusView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.init();
  }

  private PlusClient getPlusClient()
  {
    return plusClient;
  }

  private void setPlusClient(PlusClient plusClient)
  {
    if(plusClient == null)
      throw new ArgumentNullException();
    this.plusClient = plusClient;
  }

  private PlusOneButton getPlusButton()
  {
    return plusButton;
  }

  private void setPlusButton(PlusOneButton plusButton)
  {
    if(plusButton == null)
      throw new ArgumentNullException();
    this.plusButton = plusButton;
  }

  public String getAppMarketUrl()
  {
    return appMarketUrl;
  }

  public void setAppMarketUrl(String appMarketUrl)
  {
    if(appMarketUrl == null)
      throw new ArgumentNullException();
    this.appMarketUrl = appMarketUrl;
  }

  private void init()
  {
    PlusClient.Builder builder;
    PlusClient client;
    // This view is passed twice: once as the ConnectionCallbacks and once as the
    // OnConnectionFailedListener.
    builder = new PlusClient.Builder(this.getContext(), this, this);
    // The client is built with the builder's scopes cleared, so it requests none.
    builder.clearScopes();
    client = builder.build();
    this.setPlusClient(client);

    LayoutInflater inflator;
    inflator = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if(inflator == null)
    {
      String exceptionMsg;
      exceptionMsg = "The tall google plus view could not been created, ";
      exceptionMsg += "because the layout inflator could not been retrieved.";
      throw new RuntimeException(exceptionMsg);
    }

    PlusOneButton plusOneButton;
    // attachToRoot is false, so inflate returns the button itself and the cast holds. With true it
    // would return this frame and the cast would fail, which is why addView follows explicitly.
    plusOneButton = (PlusOneButton) inflator.inflate(R.layout.google_plus_one_button, this, false);
    this.addView(plusOneButton);
    this.setPlusButton(plusOneButton);

    // The application context is used to create the opener.
    AppWebsiteOpener opener = new AppWebsiteOpener(this.getContext().getApplicationContext());
    this.setAppMarketUrl(opener.createBrowserUrl());
  }

  public void connect()
  {
    this.getPlusClient().connect();
    // The button is re-initialized on every connect, with 0 as its activity request code, so a
    // fresh client and the current URL are picked up after each resume.
    this.getPlusButton().initialize(this.getPlusClient(), this.getAppMarketUrl(), 0);
  }

  public void disconnect()
  {
    // Only the client is disconnected. The button keeps its initialization until the next connect
    // replaces it.
    this.getPlusClient().disconnect();
  }

  /******************************************************************/
  //ConnectionCallbacks
  /******************************************************************/

  /** {@inheritDoc} */
  @Override
  public void onConnected(Bundle bundle)
  {
    //Do nothing.
  }

  /** {@inheritDoc} */
  @Override
  public void onDisconnected()
  {
    //Do nothing.
  }

  /******************************************************************/
  //OnConnectionFailedListener
  /******************************************************************/

  /** {@inheritDoc} */
  @Override
  public void onConnectionFailed(ConnectionResult result)
  {
    // Only the numeric error code is logged. The failure is not resolved or retried here.
    String info = new StringBuilder()
        .append("The google+ client connection failed, because of the ")
        .append("error with the code ")
        .append(result.getErrorCode())
        .toString();
    Log.error(this.getClass().getName(), info);
  }

}

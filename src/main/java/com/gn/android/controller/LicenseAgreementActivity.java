/*
 * Shows the bundled license page and reports the user's choice to the caller: the accept and
 * decline buttons each set a result code from LicenseAgreementResultCode and finish the activity.
 * onCreateDelegate sets the layout before init, which styles the WebView, loads the license
 * through showLicense and then wires the buttons; the other lifecycle and menu delegates do
 * nothing.
 */
package com.gn.android.controller;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.gn.android.common.R;
import com.gn.common.exception.ArgumentNullException;

public class LicenseAgreementActivity extends BaseActivity
{
  private final static String ASSET_DIR_URI_PATH = "file:///android_asset";
  private final static String ASSET_FILE_LICENSE = ASSET_DIR_URI_PATH + "/webpages/legal-texts/license.html";

  @Override
  protected void onBeforeCreateDelegate(Bundle savedInstanceState)
  {
    // nothing to do here
  }

  @Override
  protected void onCreateDelegate(Bundle savedInstanceState)
  {
    setContentView(R.layout.license_agreement_activity);
    init();
  }

  @Override
  protected void onDestroyDelegate()
  {
    // nothing to do here
  }

  @Override
  protected void onStartDelegate()
  {
    // nothing to do here
  }

  @Override
  protected void onResumeDelegate()
  {
    // nothing to do here
  }

  @Override
  protected void onPauseDelegate()
  {
    // nothing to do here
  }

  @Override
  protected void onStopDelegate()
  {
    // nothing to do here
  }

  @Override
  public boolean onCreateOptionsMenuDelegate(Menu menu)
  {
    return false;
  }

  @Override
  public boolean onOptionsItemSelectedDelegate(MenuItem item)
  {
    return false;
  }

  /**
   * Returns true without calling super, so BaseActivity's handling of these two menu callbacks
   * does not run here.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    return true;
  }

  @Override
  public boolean onMenuOpened(int featureId, Menu menu)
  {
    return true;
  }

  private void init()
  {
    WebView webViewLicense = (WebView) findViewById(R.id.license_agreement_webview_license);
    // showLicense looks up the same WebView again by id before loading.
    webViewLicense.setBackgroundColor(Color.BLACK);
    Uri uri = Uri.parse(ASSET_FILE_LICENSE);
    showLicense(uri);
    initListeners();
  }

  private void initListeners()
  {
    Button buttonAcceptLicense = (Button) findViewById(R.id.license_agreement_button_accept_license);
    buttonAcceptLicense.setOnClickListener
    (
      new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          // The caller tells accept from decline only by this id passed as the result code; no
          // Intent data is attached.
          setResult(LicenseAgreementResultCode.ACCEPTED.getId());
          finish();
        }
      }
    );

    Button buttonDeclineLicense = (Button) findViewById(R.id.license_agreement_button_decline_license);
    buttonDeclineLicense.setOnClickListener
    (
      new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          setResult(LicenseAgreementResultCode.DECLINED.getId());
          finish();
        }
      }
    );
  }

  private void showLicense(Uri licenseUri)
  {
    if (licenseUri == null)
      throw new ArgumentNullException();

    // The Uri is turned back into a String because loadUrl takes one; Uri.parse followed by
    // toString gives back the same asset URL.
    String uriString = licenseUri.toString();
    WebView webViewLicense = (WebView) findViewById(R.id.license_agreement_webview_license);
    webViewLicense.loadUrl(uriString);
  }
}

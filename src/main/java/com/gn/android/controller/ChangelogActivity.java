/*
 * Displays the bundled changelog page in a WebView with a black background and closes with
 * RESULT_OK when the OK button is pressed. onCreateDelegate sets the layout before init, because
 * the button and WebView lookups by id need the content view in place; the other lifecycle and
 * menu delegates do nothing.
 */
package com.gn.android.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.gn.android.common.R;

public class ChangelogActivity extends BaseActivity
{
  @Override
  protected void onBeforeCreateDelegate(Bundle savedInstanceState)
  {
    // nothing to do here
  }

  @Override
  protected void onCreateDelegate(Bundle savedInstanceState)
  {
    setContentView(R.layout.changelog_activity);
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
   * Returns true directly without calling super, so BaseActivity's own handling of these two menu
   * callbacks does not run for this activity.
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
    initListener();
    initWebView();
  }

  private void initWebView()
  {
    String url = "file:///android_asset/webpages/changelog.html";
    WebView webView = (WebView) findViewById(R.id.changelog_activity_webview);
    webView.setBackgroundColor(Color.BLACK);
    webView.loadUrl(url);
  }

  private void initListener()
  {
    Button buttonOk = (Button) findViewById(R.id.changelog_activity_button_ok);
    buttonOk.setOnClickListener
    (
      new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          // Reports RESULT_OK to a caller that started this activity for a result, then closes it.
          setResult(RESULT_OK);
          finish();
        }
      }
    );
  }
}

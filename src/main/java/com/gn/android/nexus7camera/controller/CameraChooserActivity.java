package com.gn.android.nexus7camera.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.gn.android.controller.BaseActivity;
import com.gn.android.controller.dialog.BugReportDialog;
import com.gn.android.controller.marketing.share.ShareActivity;
import com.gn.android.model.setting.AppSettings;
import com.gn.android.model.setting.AssetSettings;
import com.gn.android.model.version.AndroidVersionManager;
import com.gn.android.nexus7camera.controller.dialog.SystemCameraNotEnabledAlertDialog;
import com.gn.android.nexus7camera.model.app.CameraApp;
import com.gn.android.nexus7camera.model.app.SystemCameraApp;
import com.gn.common.exception.ArgumentNullException;

import java.util.List;

import software.gn.android.camerastarter.R;

/**
 * Shows the foto and video camera lists in a pager and starts the chosen camera app. The
 * THEME_STYLE extra picks the style: THEME_STYLE_FULL gives the full screen chooser, and any other
 * value gives the dialog style.
 */
@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public class CameraChooserActivity extends BaseActivity implements View.OnClickListener, CameraListViewItemListener {
  // Constants
  public static final String THEME_STYLE = "themeStyle";

  public static final String THEME_STYLE_FULL = "full";

  public static final String THEME_STYLE_DIALOG = "dialog";

  /**
   * Request code for launched cameras; onActivityResult takes no action for it.
   */
  public static final int CAMERA_CLOSED_REQUEST_CODE = 101;

  /**
   * Request code for the app details screen. Its result triggers a second attempt to start the
   * system camera.
   */
  public static final int APP_DETAILS_REQUEST_CODE = 102;

  // Members
  private CameraChooserPageAdapter pageAdapter;

  private int windowType;

  /**
   * Set after a camera was started in the non-pro version, so the next onStartDelegate jumps to
   * the last page.
   */
  private boolean showRatingPage;

  // Properties
  public CameraChooserPageAdapter getPageAdapter() {
    return pageAdapter;
  }

  private void setPageAdapter(CameraChooserPageAdapter pageAdapter) {
    if (pageAdapter == null) {
      throw new ArgumentNullException();
    }
    this.pageAdapter = pageAdapter;
  }

  public int getWindowType() {
    return windowType;
  }

  public void setWindowType(int windowType) {
    this.windowType = windowType;
  }

  public boolean isShowRatingPage() {
    return showRatingPage;
  }

  public void setShowRatingPage(boolean showRatingPage) {
    this.showRatingPage = showRatingPage;
  }

  // Methods
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // dismiss the keyguard while the chooser is shown
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
  }

  /**
   * Requires intent extras holding THEME_STYLE; a missing extra or key throws here.
   * requestWindowFeature must run before setContentView, which only happens later in
   * onCreateDelegate.
   */
  @Override
  protected void onBeforeCreateDelegate(Bundle savedInstanceState) {
    // theme based settings
    if (getIntent().getExtras().getString(CameraChooserActivity.THEME_STYLE).equals(CameraChooserActivity.THEME_STYLE_FULL)) {
      if (AndroidVersionManager.getCurrentSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        setTheme(android.R.style.Theme_Holo);
      } else {
        // disable the normal activity title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // apply the default theme without the activity title bar; Theme_DeviceDefault exists from 14
        setTheme(android.R.style.Theme);
      }
    } else {
      // In dialog style the title bar is hidden on every version.
      if (AndroidVersionManager.getCurrentSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(android.R.style.Theme_Holo_Dialog);
      } else {
        // disable the normal activity title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // apply device theme without the activity title bar
        setTheme(android.R.style.Theme_Dialog);
      }
    }
  }

  @Override
  protected void onCreateDelegate(Bundle savedInstanceState) {
    setContentView(R.layout.camera_chooser_activity);

    // initialize page adapter of the view pager
    CameraChooserPageAdapter pageAdapter = new CameraChooserPageAdapter(getApplicationContext(),
        getSupportFragmentManager());
    ViewPager pager = getPager();
    pager.setAdapter(pageAdapter);
    setPageAdapter(pageAdapter);
    // The fragments already exist from the adapter's constructor, so listeners can be registered
    // before they are attached. Both list pages always exist, so neither getter returns null.
    pageAdapter.getFotoCameraListFragment().setOnCameraClickListener(this);
    pageAdapter.getVideoCameraListFragment().setOnCameraClickListener(this);

    // theme based settings
    if (getIntent().getExtras().getString(CameraChooserActivity.THEME_STYLE).equals(CameraChooserActivity.THEME_STYLE_FULL)) {
      if (AndroidVersionManager.getCurrentSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        // hide the legacy title bar for Ice Cream Sandwich
        View legacyTitle = findViewById(R.id.camera_chooser_activity_legacy_title_bar);
        legacyTitle.setVisibility(View.GONE);
      }
      // In full style the pager is stretched to fill the parent instead of keeping the height from
      // the layout.
      pager.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
      // Setting the params again makes the view apply the changed height.
      pager.setLayoutParams(pager.getLayoutParams());
    }

    // setup menu button onclick listener
    ImageView menuButton = (ImageView) findViewById(R.id.activity_camera_chooser_menu_info);
    menuButton.setOnClickListener(this);

    // save activity state for onStart
    setShowRatingPage(false);
  }

  private ViewPager getPager() {
    return (ViewPager) findViewById(R.id.camera_chooser_pager);
  }

  @Override
  protected void onDestroyDelegate() {
    // nothing to do
  }

  @Override
  protected void onStartDelegate() {
    // Runs on every start, including when the user returns from a started camera. Without the
    // flag, the pager goes back to the first page each time.
    if (isShowRatingPage()) {
      // The last page is the rate page only when the rating entry is enabled; otherwise it is the
      // developer apps page. The flag is cleared so the next start shows the first page again.
      getPager().setCurrentItem(getPageAdapter().getCount() - 1);
      setShowRatingPage(false);
    } else {
      getPager().setCurrentItem(0);
    }
  }

  @Override
  protected void onResumeDelegate() {
    // nothing to do
  }

  @Override
  protected void onPauseDelegate() {
    // nothing to do
  }

  @Override
  protected void onStopDelegate() {
    // nothing to do
  }

  @Override
  public boolean onCreateOptionsMenuDelegate(Menu menu) {
    return true;
  }

  @Override
  public boolean onOptionsItemSelectedDelegate(MenuItem item) {
    return true;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.activity_camera_chooser_menu_info) {
      // PopupMenu exists from API 11 on, so older versions fall back to the options menu.
      if (AndroidVersionManager.getCurrentSdkVersion() < Build.VERSION_CODES.HONEYCOMB) {
        openOptionsMenu();
      } else {
        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();

        // initialize menu
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_common, menu);

        // add onclick listener to the share menu entry
        MenuItem entry = menu.findItem(R.id.menu_common_share);
        // The share entry has its own listener returning true, so the popup listener below does
        // not receive it.
        entry.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(android.view.MenuItem item) {
            // start the share activity
            Intent intent = new Intent(CameraChooserActivity.this, ShareActivity.class);
            startActivity(intent);
            return true;
          }
        });

        // hide the rate menu entry if it is disabled
        entry = menu.findItem(R.id.menu_common_rate);
        // The setting is read again on every click, and the entry is dropped from this popup only.
        AppSettings settings = new AppSettings(getApplicationContext());
        if (!settings.readRatingMenuEntryEnabled()) {
          menu.removeItem(entry.getItemId());
        }

        // set onclick listener of the menu
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(android.view.MenuItem item) {
            // Every other entry goes through the activity's normal options handling.
            return CameraChooserActivity.this.onOptionsItemSelected(item);
          }
        });

        // show popup menu
        popup.show();
      }
    }
  }

  @Override
  public void onCameraClickedEvent(CameraApp app) {
    try {
      // handle start camera exceptions
      SystemCameraApp systemCameraApp = new SystemCameraApp(getApplicationContext());
      // Only the system camera goes through the enabled check; every other app is started
      // directly.
      boolean started;
      if (app.getPackageName().equals(systemCameraApp.getPackageName())) {
        started = startSystemCamera(app);
      } else {
        started = startCamera(app);
      }

      // close the camera chooser in the pro version, otherwise show the rating page on return
      AssetSettings assetSettings = new AssetSettings(getApplicationContext());
      boolean isProVersion = assetSettings.readIsProVersion();
      if (isProVersion) {
        if (started) {
          finish();
        }
      } else {
        setShowRatingPage(true);
      }
    } catch (Exception e) {
      // show bug report alert dialog
      String message = "The camera \"" + app.getName()
          + "\" could not be started, because of an unexpected error.";
      // Any exception while starting, including one from loading app infos, ends in this dialog
      // instead of leaving the handler.
      BugReportDialog dialog = new BugReportDialog("Camera Start Problem", message, e, this, false);
      dialog.show();
    }
  }

  /**
   * @return True if the camera was started, false if a dialog is shown instead.
   */
  private boolean startSystemCamera(CameraApp app) {
    if (app == null) {
      throw new ArgumentNullException();
    }

    SystemCameraApp systemCameraApp = new SystemCameraApp(getApplicationContext());
    systemCameraApp.loadInfos();
    // The dialog appears only when the system camera is installed but disabled. A missing camera
    // falls through to startCamera, which reports it.
    boolean isSystemCameraApp = app.getPackageName().equals(systemCameraApp.getPackageName());

    // if the camera is the system app and if the app is disabled,
    // open app details screen to give the user the possibility to enable it
    if (isSystemCameraApp && systemCameraApp.exists() && !systemCameraApp.isEnabled()) {
      // create the dialog
      final SystemCameraNotEnabledAlertDialog notEnabledDialog = new SystemCameraNotEnabledAlertDialog(
          this);
      // Not cancelable, so the user has to pick one of the two buttons.
      notEnabledDialog.setCancelable(false);

      // on open camera entry button click
      notEnabledDialog
          .setButton(DialogInterface.BUTTON_POSITIVE, "Open App Details", //$NON-NLS-1$
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      // The details screen is opened for result, so onActivityResult can retry the
                      // start once the user returns.
                      openSystemCameraSettingsDetails();
                      notEnabledDialog.dismiss();
                    }
                  });

      // on cancel button
      notEnabledDialog
          .setButton(DialogInterface.BUTTON_NEUTRAL, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              notEnabledDialog.dismiss();
            }
          });

      // show the dialog
      notEnabledDialog.show();
      return false;
    } else {
      // start the camera normally
      return startCamera(app);
    }
  }

  /**
   * @return True if the camera was started, false if a dialog is shown instead.
   */
  private boolean startCamera(CameraApp app) {
    if (app == null) {
      throw new ArgumentNullException();
    }

    app.loadInfos();
    String appName = app.getName();
    // A missing app gets a dialog instead of a launch attempt.
    if (!app.exists()) {
      String title = "Camera Doesn't Exist";
      String message = "The camera \"" + appName + "\" could not be started, because it doesn't exist";
      BugReportDialog dialog = new BugReportDialog(title, message, this, false);
      dialog.show();
      return false;
    } else {
      Intent intent = app.getCameraIntent();
      // setFlags replaces any flags the camera intent already carried.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      Context context = getApplicationContext();
      // MATCH_DEFAULT_ONLY matches only activities in the default category, as startActivity does.
      // An empty list therefore means the launch would fail, and a dialog is shown instead.
      List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent,
          PackageManager.MATCH_DEFAULT_ONLY);
      if (infos.isEmpty()) {
        String title = "Camera Start Problem";
        String message = "The camera \"" + appName + "\" could not be started, because the intent \""
            + intent.toString() + "\" is invalid.";
        BugReportDialog dialog = new BugReportDialog(title, message, this, false);
        dialog.show();
        return false;
      } else {
        startActivityForResult(intent, CameraChooserActivity.CAMERA_CLOSED_REQUEST_CODE);
        return true;
      }
    }
  }

  public void openSystemCameraSettingsDetails() {
    // open the app details for the current camera
    SystemCameraApp app = new SystemCameraApp(getApplicationContext());
    Intent intent = app.getSettingsDetailsIntent();
    startActivityForResult(intent, CameraChooserActivity.APP_DETAILS_REQUEST_CODE);
  }

  /**
   * After closing the app details with the "back" button, it could be possible that the system camera app
   * is now enabled. The return result contains no information. So just check now if the camera is enabled and
   * start it on success.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // the app details screen has been closed
    if (requestCode == CameraChooserActivity.APP_DETAILS_REQUEST_CODE) {
      SystemCameraApp systemCameraApp = new SystemCameraApp(getApplicationContext());
      systemCameraApp.loadInfos();
      // The returned result carries no information, so the enabled state is read again. If the
      // camera is still disabled, nothing happens.
      if (systemCameraApp.isEnabled()) {
        Intent intent = systemCameraApp.getCameraIntent();
        startActivityForResult(intent, CameraChooserActivity.CAMERA_CLOSED_REQUEST_CODE);
      }
    }
  }
}

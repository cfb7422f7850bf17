/*
 * Base for the app's activities. onCreate runs the before-create delegate ahead of super.onCreate,
 * sets up the network manager, the base layout and the density label, then calls onCreateDelegate.
 * The start, resume, pause, stop and menu callbacks call super and then their subclass delegate,
 * but only while the one-way fatal-error flag is clear. onStart and onStop open and close an
 * analytics session keyed by an id from the asset settings. The common options menu is inflated
 * and handled here before the subclass delegates run, and failures in create, start, resume and
 * menu handling are logged and shown in a bug report dialog instead of being thrown.
 */
package com.gn.android.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ShareActionProvider;

import com.flurry.android.FlurryAgent;
import com.gn.android.common.R;
import com.gn.android.controller.app.DeveloperAppsActivity;
import com.gn.android.controller.dialog.BugReportDialog;
import com.gn.android.controller.dialog.ContactDialog;
import com.gn.android.controller.marketing.share.ShareActivity;
import com.gn.android.model.Debug;
import com.gn.android.model.Log;
import com.gn.android.model.app.AppWebsiteOpener;
import com.gn.android.model.marketing.Recommender;
import com.gn.android.model.network.NetworkManager;
import com.gn.android.model.screen.ScreenOrientation;
import com.gn.android.model.screen.ScreenOrientationType;
import com.gn.android.model.setting.AppSettings;
import com.gn.android.model.setting.AssetSettings;
import com.gn.android.model.version.AndroidVersionManager;
import com.gn.common.exception.ArgumentNullException;

/**
 * The parent class of all Activity classes.
 */
public abstract class BaseActivity extends FragmentActivity {
	private final static String LOG_TAG = BaseActivity.class.getName();
	
	/**
	 * Once true it stays true, because the setter rejects a reset; the menu handlers and the
	 * density label setup set it when they fail.
	 */
	private boolean fatalErrorOccurred;
	public boolean isFatalErrorOccurred() {
		return this.fatalErrorOccurred;
	}
	public void setFatalErrorOccurred(final boolean fatalErrorOccurred) {
		if(fatalErrorOccurred == false && this.fatalErrorOccurred == true) {
			throw new IllegalArgumentException("The fata error occurred field could not been set to false, because it was already set to true.");
		}
		
		this.fatalErrorOccurred = fatalErrorOccurred;
	}
	
	/**
	 * Read from the asset settings in onStart and passed to FlurryAgent as the session key.
	 */
	private String flurryId;
	public String getFlurryId() {
		return this.flurryId;
	}
	public void setFlurryId(final String flurryId) {
		if(flurryId == null) {
			throw new ArgumentNullException();
		}
		
		this.flurryId = flurryId;
	}
	
	/**
	 * Created in onCreate; onStart asks it whether the device is connected to decide on analytics
	 * logging.
	 */
	private NetworkManager networkManager;
	public NetworkManager getNetworkManager() {
		return this.networkManager;
	}
	public void setNetworkManager(final NetworkManager networkManager) {
		if(networkManager == null) {
			throw new ArgumentNullException();
		}
		
		this.networkManager = networkManager;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		try {
			// Runs before the framework's own onCreate and before the base layout is set.
			this.onBeforeCreateDelegate(savedInstanceState);
			
			super.onCreate(savedInstanceState);
			
			this.setNetworkManager(new NetworkManager(this.getApplicationContext()));
			
			// The base layout holds the density label; a subclass that calls setContentView in
			// onCreateDelegate replaces this content afterwards.
			this.setContentView(R.layout.base_activity);
			
			this.getWindow().setFormat(PixelFormat.RGBA_8888);

			this.initDensityLabel();
			
			// Called last, so subclasses find the network manager and base layout already in
			// place.
			this.onCreateDelegate(savedInstanceState);
		}
		catch(final Exception ex) {
			// Any exception from the steps above or from the subclass is logged and shown as a
			// crash report; the fatal flag is not set here, so later callbacks still run their
			// delegates.
			Log.error(LOG_TAG, "Executing Activity.onCreate() failed", ex);
			BaseActivity.showErrorDialog(
					"Executing Activity.onCreate() failed", 
					ex,
					this,
					true);
		}
	}
	
	@Override
	protected void onDestroy() {
		try {
			super.onDestroy();
			
			this.onDestroyDelegate();
		} 
		catch(final Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	@Override
	protected void onStart() {
		try {
			super.onStart();
			
			// After a fatal error this skips the whole block, so no analytics session is started
			// and the subclass delegate does not run.
			if(this.isFatalErrorOccurred() == false) {
				AssetSettings assetSettings = new AssetSettings(this.getApplicationContext());

				String flurryId = assetSettings.readFlurryId();
				this.setFlurryId(flurryId);

				if(this.getFlurryId() != null) {
					// Analytics logging is on only while a connection exists; with no connection
					// both flags are false, but onStartSession still runs.
					if(this.getNetworkManager().isConnected()) {
						FlurryAgent.setLogEnabled(true);
						FlurryAgent.setLogEvents(true);
					}
					else {
						FlurryAgent.setLogEnabled(false);
						FlurryAgent.setLogEvents(false);
					}

					FlurryAgent.onStartSession(this, this.getFlurryId());
				}
				
				this.onStartDelegate();
			}
		} 
		
		catch(final Exception ex) {
			Log.error(LOG_TAG, "Executing Activity.onStart() failed", ex);
			BaseActivity.showErrorDialog(
					"Executing Activity.onStart() failed", 
					ex,
					this,
					true);
		}
	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
			
			if(this.isFatalErrorOccurred() == false) {
				this.onResumeDelegate();
			}
		} 
		
		catch(final Exception ex) {
			Log.error(LOG_TAG, "Executing Activity.onResume() failed", ex);
			BaseActivity.showErrorDialog(
					"Executing Activity.onResume() failed", 
					ex,
					this,
					true);
		}
	}

	@Override
	protected void onPause() {
		try {
			super.onPause();
			
			if(this.isFatalErrorOccurred() == false) {
				this.onPauseDelegate();
			}
		} 
		catch(final Exception ex) {
			// Unlike create, start and resume, failures here are rethrown unchecked instead of
			// shown in a dialog; onStop and onDestroy do the same.
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	@Override
	protected void onStop() {
		try {
			super.onStop();
			
			if(this.isFatalErrorOccurred() == false) {
				// Closes the analytics session begun in onStart; like the start, it is skipped
				// once the fatal flag is set.
				FlurryAgent.onEndSession(this);
				
				this.onStopDelegate();
			}
		} 
		catch(final Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		boolean returnValue = true;
		
		// Starts as true so that, if super.onCreateOptionsMenu itself throws, the catch block
		// still returns true.
		boolean result = true;
		try {
			result = super.onCreateOptionsMenu(menu);

			if(this.isFatalErrorOccurred() == false) {
				// Inflates the menu with the layout.

				MenuInflater menuInflater = this.getMenuInflater();
				menuInflater.inflate(R.menu.menu_common, menu);
				
				if(menu != null) {
					//region Create the share menu item
					if(AndroidVersionManager.getCurrentSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						// The share item gets a ShareActionProvider only from Ice Cream Sandwich
						// on; older versions handle the item in onOptionsItemSelected by opening
						// ShareActivity.
						final String appName = (String)this.getText(R.string.app_name);
						final String companyName = (String)this.getText(R.string.company_name);
						final Recommender recommender = new Recommender(this, appName, companyName);
						
						final Intent shareIntent = recommender.createShareIntent();

				        // Locate MenuItem with ShareActionProvider
				        MenuItem shareItem = menu.findItem(R.id.menu_common_share);

				        // Fetch and store ShareActionProvider
				        ShareActionProvider shareActionProvider = (ShareActionProvider) shareItem.getActionProvider();
				        shareActionProvider.setShareIntent(shareIntent);
					}
					//endregion
					
	                //region Enable / disable the rating menu item
					MenuItem ratingMenuItem = menu.findItem(R.id.menu_common_rate);
					AppSettings appSettings = new AppSettings(this.getApplicationContext());
					boolean ratingMenuEntryEnabled = appSettings.readRatingMenuEntryEnabled();
					// Removes the rate item when the settings disable it, so the rate branch of
					// onOptionsItemSelected is only reached when the entry is enabled.
					if(ratingMenuEntryEnabled == false) {
						menu.removeItem(ratingMenuItem.getItemId());
					}
					//endregion
				}
				
				boolean resultDelegate = this.onCreateOptionsMenuDelegate(menu);
				// The menu is shown if either the framework or the subclass asks for it: super
				// true and delegate false still give true.
				if(result || resultDelegate) {
					returnValue = true;
				}
				else {
					returnValue = false;
				}
			}
		}
		catch(final Exception ex) {
			// A menu failure is fatal: with the flag set, later lifecycle delegates and menu
			// handling are skipped.
			this.setFatalErrorOccurred(true);
			Log.error(LOG_TAG, "Executing Activity.onCreateOptionsMenu(...) failed", ex);
			BaseActivity.showErrorDialog(
					"Executing Activity.onCreateOptionsMenu(...) failed", 
					ex,
					this,
					true);
			returnValue = result;
		} 
		
		return returnValue;
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		// Stays true when the fatal flag is already set, so selections are consumed without any
		// action after a fatal error.
		boolean returnValue = true;
		
		boolean result = false;
		try
		{
			// Starts from the framework's answer; each handled common item forces it to true.
			result = super.onOptionsItemSelected(item);
			
			if(this.isFatalErrorOccurred() == false)
			{
				if(item.getItemId() == R.id.menu_common_contact_and_support)
				{
					ContactDialog contactDialog = new ContactDialog(this);
					contactDialog.show();
					result = true;
				}
				else if(item.getItemId() == R.id.menu_common_information)
				{
					final Intent startIntent = new Intent(this, InformationActivity.class);
				    this.startActivity(startIntent);
				    result = true;
				}
				else if(item.getItemId() == R.id.menu_common_developer_apps)
				{
					final Intent startIntent = new Intent(this, DeveloperAppsActivity.class);
				    this.startActivity(startIntent);
				    result = true;
				}
				else if(item.getItemId() == R.id.menu_common_share) {
					// From Ice Cream Sandwich on, the action provider set in onCreateOptionsMenu
					// does the sharing, so this branch leaves result as super returned it.
					if(AndroidVersionManager.getCurrentSdkVersion() < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						final Intent startIntent = new Intent(this, ShareActivity.class);
					    this.startActivity(startIntent);
					    result = true;
					}
				}
				else if(item.getItemId() == R.id.menu_common_rate) {
					AppWebsiteOpener appWebsiteOpener = new AppWebsiteOpener(this);
					appWebsiteOpener.tryOpen();
					
					result = true;
				}
				
				// The subclass delegate sees every item, including common ones already handled
				// above; rate handled here with the delegate returning false still yields true.
				boolean delegateResult = this.onOptionsItemSelectedDelegate(item);
				
				if(result || delegateResult)
				{
					result = true;
				}
				else
				{
					result = false;
				}
				
				returnValue = result;
			}
		}
		catch(final Exception ex)
		{
			this.setFatalErrorOccurred(true);
			Log.error(LOG_TAG, "Executing Activity.onOptionsItemSelected(...) failed", ex);
			BaseActivity.showErrorDialog(
					"Executing Activity.onOptionsItemSelected(...) failed", 
					ex,
					this,
					true);
			// After a failure the result so far is returned: false if super threw, true if a
			// common item was handled before the exception.
			returnValue = result;
		}
		
	    return returnValue;
	}
	
	/**
	 * Delegate method that is executed directly BEFORE super.onCreate(...) is executed.
	 */
	protected abstract void onBeforeCreateDelegate(Bundle savedInstanceState);
	
	/**
	 * Delegate method that is executed AFTER super.onCreate(...) was executed.
	 */
	protected abstract void onCreateDelegate(Bundle savedInstanceState);
	
	/**
	 * Delegate method that is executed directly AFTER super.onDestroy(...) was executed.
	 */
	protected abstract void onDestroyDelegate();
	
	/**
	 * Delegate method that is executed AFTER super.onStart(...) was executed.
	 */
	protected abstract void onStartDelegate();

	/**
	 * Delegate method that is executed directly AFTER super.onResume(...) was executed.
	 */
	protected abstract void onResumeDelegate();

	/**
	 * Delegate method that is executed directly AFTER super.onPause(...) was executed.
	 */
	protected abstract void onPauseDelegate();
	
	/**
	 * Delegate method that is executed AFTER super.onStop(...) was executed.
	 */
	protected abstract void onStopDelegate();

	/**
	 * Delegate method that is executed AFTER super.onCreateOptionsMenu(...) was executed.
	 */
	public abstract boolean onCreateOptionsMenuDelegate(Menu menu);
	
	/**
	 * Delegate method that is executed AFTER super.onOptionsItemSelected(...) was executed.
	 */
	public abstract boolean onOptionsItemSelectedDelegate(MenuItem item);

	/**
	 * Sets the orientation of the screen.
	 * @param screenOrientationType The screen orientation type.
	 */
	@SuppressWarnings("unused")
	protected void setScreenOrientation(final ScreenOrientationType screenOrientationType)
	{
		ScreenOrientation screenOrientation = new ScreenOrientation(this);
		screenOrientation.setScreenOrientation(screenOrientationType, this); 
	}
	
	private void initDensityLabel()
	{
		try
		{
			// Looked up in the base layout set by onCreate; a null result leaves visibility
			// untouched.
			ImageView densityLabel = (ImageView) this.findViewById(R.id.base_activity_image_density);
			if (densityLabel != null)
			{
				if (Debug.isDensityLabelVisible())
				{
					densityLabel.setVisibility(View.VISIBLE);
					
				}
				else
				{
					// INVISIBLE rather than GONE keeps the label's space in the layout when the
					// debug switch is off.
					densityLabel.setVisibility(View.INVISIBLE);
				}
			}
		}
		catch(final Exception ex)
		{
			// The exception is caught here, so onCreate still goes on to onCreateDelegate; the
			// flag then makes the start and later callbacks skip their delegates.
			this.setFatalErrorOccurred(true);
			Log.error(LOG_TAG, "Executing initDensityLabel() failed.");
			BaseActivity.showErrorDialog("Executing initDensityLabel() failed.", ex, this, true);
		}
	}
	
	/**
	 * Shows an error GUI.
	 * @param message The error message.
	 * @param exception The exception that caused the error.
	 * @param activity The Activity in which the error occured.
	 * @param appCrashed True if the app crashed, because of the exception, otherwise false.
	 */
	@SuppressLint("NewApi")
	public static void showErrorDialog(final String message, final Throwable exception, final Activity activity, final boolean appCrashed)
	{
		// Every error path in this class ends here. Lifecycle and menu failures pass appCrashed
		// true, and a failed startActivity passes false.
		BugReportDialog bugReportDialog = new BugReportDialog(
				"Error Occurred", message, exception, activity, appCrashed);
		
		bugReportDialog.show();
	}
	
    /**
     * @return Gets the root view.
     */
    protected View getRootView()
    {
    	// Goes through the decor view, so the tree includes the window decoration as well as the
    	// content.
    	return this.getWindow().getDecorView().getRootView();
    }
    
    /**
     * Frees all drawables of the Views in the root view.
     */
    protected void freeDrawables(final View rootView)
    {
		// Walks the tree depth-first; a view that is not a group is ignored, and only leaf image
		// views have their bitmaps recycled.
		if(rootView instanceof ViewGroup) 
		{
			ViewGroup viewGroup = (ViewGroup) rootView;
			for(int i = 0; i < viewGroup.getChildCount(); i++)
			{
				View childView = viewGroup.getChildAt(i);
				if(childView instanceof ViewGroup)
				{
					this.freeDrawables(childView);
				}
				else 
				{
					if(childView instanceof ImageView)
					{
						ImageView imageView = (ImageView) childView;
						BitmapDrawable bitmapDrawable = (BitmapDrawable)imageView.getDrawable();
						// Recycling releases the bitmap's pixel memory, so the view must not be
						// drawn with it again.
						bitmapDrawable.getBitmap().recycle();
					}
					else if(childView instanceof ImageButton)
					{
						ImageButton imageButton = (ImageButton) childView;
						BitmapDrawable bitmapDrawable = (BitmapDrawable)imageButton.getDrawable();
						bitmapDrawable.getBitmap().recycle();
					}
				}
			}
		} 
    }
    
    @Override
    public void startActivity(final Intent intent) 
    {
        try 
        {
            // Wraps the framework call so that a failed start, such as no activity matching the
            // intent, is reported instead of propagating.
            super.startActivity(intent);
        } 
        catch (final Exception exception) 
        {
			Log.error(LOG_TAG, "Executing startActivity() failed.");
        	
        	final ComponentName componentName = intent.getComponent();
        	
        	final String packageName;
        	final String className;
        	
        	// Implicit intents carry no component, so placeholder names are used in the message.
        	if(componentName == null)
        	{
        		packageName = "<unknown package name>";
        		className = "<unknown class name>";
        	} else {
        		packageName = componentName.getPackageName();
        		className = componentName.getShortClassName();
        	}
        	
            final String message = "The execution of the Intent with package name \"" + packageName + "\" and the class name \"" + className + "\" failed.";
            
            // Passing false reports the failed start without marking the app as crashed.
            BaseActivity.showErrorDialog(message, exception, this, false);
        }
    }
    
    /**
     * Starts a new activity without error handling.
     * @param intent The intent.
     */
    public void startActivityNoErrorHandling(final Intent intent) 
    {
        // Exceptions from the framework reach the caller instead of opening the bug report dialog.
        super.startActivity(intent);
    }
}

/*
 * Hosts AssetFileWebViewFragment in its own screen. start packs a Uri and a title into intent
 * extras and launches this activity. onCreateContentView inflates the web view layout, and
 * onAttachFragment reads the extras back and hands them to the attached fragment. The extra keys
 * written in start and read in onAttachFragment must stay identical. The lifecycle hooks are
 * empty.
 */
package com.gn.android.common.controller.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.gn.android.common.LayoutResources;
import com.gn.android.common.controller.BaseActivity;
import com.gn.common.exception.NullValueException;

public class AssetFileWebViewActivity extends BaseActivity {
	private AssetFileWebViewFragment fragment;

	/**
	 * All three arguments are required. The Uri travels as its string form and is parsed again
	 * when the fragment attaches.
	 */
	public static void start(final Uri uri, final String title, final Context context) {
		if(uri == null) {
			throw new NullValueException();
		}
		if(title == null) {
			throw new NullValueException();
		}
		if(context == null) {
			throw new NullValueException();
		}

		final Intent intent = new Intent(context, AssetFileWebViewActivity.class);
		intent.putExtra("WebpageTitle", title);
		intent.putExtra("WebpageURL", uri.toString());
		context.startActivity(intent);
	}

	@Override
	protected final void onStartActivity() {
	}

	@Override
	protected final void onRestartActivity() {
	}

	@Override
	protected final void onResumeActivity() {
	}

	@Override
	protected final void onPostResumeActivity() {
	}

	@Override
	protected final void onPauseActivity() {
	}

	@Override
	protected final void onStopActivity() {
	}

	@Override
	protected final void onDestroyActivity() {
	}

	@Override
	protected final void onCreateContentView(final Bundle savedInstanceState) {
		setContentView(LayoutResources.activity_webview);
	}

	/**
	 * Passes the title and uri from the intent extras to the attached fragment.
	 */
	@Override
	public final void onAttachFragment(final Fragment baseFragment) {
		super.onAttachFragment(baseFragment);

		final Bundle extras = getIntent().getExtras();
		if(extras != null) {
			// A missing title becomes empty, which lets the fragment take the loaded page's own
			// title later.
			String title = (String)extras.get("WebpageTitle");
			if(title == null) {
				title = "";
			}

			final String uriString = extras.getString("WebpageURL");
			// Blank strings are rejected: for example "  " trims to empty and throws, because
			// there would be nothing to load.
			if(uriString == null || uriString.trim().isEmpty()) {
				throw new RuntimeException("The web activity fragment could not been attached, because the passed uri \"" + uriString + "\" is invalid.");
			}
			final Uri uri = Uri.parse(uriString);

			// Any attached fragment is treated as the web view fragment, so a fragment of another
			// type throws ClassCastException here.
			final AssetFileWebViewFragment fragment = (AssetFileWebViewFragment)baseFragment;
			fragment.setUriAndTitle(uri, title);

			if(fragment == null) {
				throw new NullValueException();
			}
			this.fragment = fragment;
		} else {
			throw new RuntimeException("The web activity fragment could not been attached, because no uri and title was passed.");
		}
	}
}

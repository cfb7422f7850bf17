/*
 * A preference row that, when clicked, opens its Uri in AssetFileWebViewActivity and passes the
 * row's current title as the page title. The Uri stays empty until setUri supplies one, and setUri
 * rejects null.
 */
package com.gn.android.common.controller.preference;

import android.content.Context;
import android.net.Uri;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

import com.gn.android.common.controller.webview.AssetFileWebViewActivity;
import com.gn.util.exception.NullValueException;

public class OpenWebViewPreference extends ExtendedPreference {
	private Uri uri;


	public OpenWebViewPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		final Uri uri = Uri.EMPTY;
		if(uri == null) {
			throw new NullValueException();
		}
		this.uri = uri;
		setTitle("No Title");
		setSummary("No Summary");
	}


	public void setUri(final Uri uri) {
		if(uri == null) {
			throw new NullValueException();
		}
		this.uri = uri;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		super.onPreferenceClick(preference);

		// The title is cast to String, so it must have been set as plain text; start then rejects
		// a null title.
		final String title = (String)mTitle;
		AssetFileWebViewActivity.start(uri, title, mContext);

		return true;
	}
}

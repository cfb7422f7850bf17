/*
 * A preference row that, when clicked, sends its Uri with an ACTION_VIEW intent, so that whichever
 * installed app handles that Uri opens it. The Uri starts empty and is replaced through setUri,
 * which rejects null.
 */
package com.gn.android.common.controller.preference;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

import com.gn.util.exception.NullValueException;

public class OpenUriPreference extends ExtendedPreference {
	private Uri uri;

	public OpenUriPreference(final Context context, final AttributeSet attrs) {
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

		// The stored Uri is rebuilt from its string form; if setUri was never called, the empty
		// Uri is sent.
		final Uri uri = Uri.parse(this.uri.toString());
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		mContext.startActivity(intent);

		return true;
	}
}

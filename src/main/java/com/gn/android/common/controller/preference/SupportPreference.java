package com.gn.android.common.controller.preference;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.gn.android.common.StringResources;
import com.gn.android.common.controller.dialog.SupportDialog;

public class SupportPreference extends ExtendedPreference {
	public SupportPreference(final Context context) {
		super(context);
		init();
	}

	public SupportPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SupportPreference(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Runs after the super constructor, so these values replace any key, title or summary given in
	 * XML.
	 */
	private void init() {
		setKey((String)mContext.getText(StringResources.preference_support_key));
		setTitle(mContext.getText(StringResources.preferences_support_title));
		setSummary(mContext.getText(StringResources.preferences_support_summary));
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		super.onPreferenceClick(preference);

		// The preference's context must be a ContextThemeWrapper, such as an Activity. Any other
		// context throws ClassCastException. The dialog is built on the wrapper itself, so it has
		// a window to show in.
		final ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper)mContext;
		final SupportDialog dialog = new SupportDialog(contextThemeWrapper);
		dialog.show();

		return true;
	}
}

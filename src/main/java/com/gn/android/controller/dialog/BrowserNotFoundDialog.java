package com.gn.android.controller.dialog;

import android.content.Context;

import com.gn.android.common.R;

/**
 * Tells the user that a website could not be opened, because neither an app store nor a web
 * browser app was found.
 */
public class BrowserNotFoundDialog extends MessageDialog {

	/**
	 * The constructor.
	 * @param context The context to use.
	 */
	public BrowserNotFoundDialog(final Context context) {
		super(context.getString(R.string.browser_not_found_dialog_title), context.getString(R.string.browser_not_found_dialog_message), context);

		setIcon(android.R.drawable.ic_dialog_alert);
	}
}

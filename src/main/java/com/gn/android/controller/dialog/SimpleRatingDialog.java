package com.gn.android.controller.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.gn.android.common.R;
import com.gn.android.model.app.AppWebsiteOpener;

/**
 * Asks the user to rate the app: "Rate" opens the app's store page, "Don't Rate" closes the
 * dialog.
 */
public class SimpleRatingDialog extends AlertDialog implements DialogInterface.OnClickListener {

	/**
	 * The constructor.
	 * @param context The context to use.
	 */
	public SimpleRatingDialog(final Context context) {
		super(context);

		setTitle(context.getString(R.string.simple_rate_dialog_title));
		setMessage(context.getString(R.string.simple_rate_dialog_message));
		setIcon(android.R.drawable.ic_dialog_info);
		setCancelable(true);
		setButton(BUTTON_POSITIVE, context.getString(R.string.simple_rate_dialog_button_rate), this);
		setButton(BUTTON_NEGATIVE, context.getString(R.string.simple_rate_dialog_button_dont_rate), this);
	}

	/**
	 * "Rate" opens the store page (market, else browser, else the BrowserNotFoundDialog); both
	 * buttons close the dialog.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		if (which == BUTTON_POSITIVE) {
			final AppWebsiteOpener opener = new AppWebsiteOpener(getContext());
			opener.tryOpen();
		}
		dismiss();
	}
}

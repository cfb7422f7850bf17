package com.gn.android.controller.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A plain dialog that shows a title and a message; its OK button closes it.
 */
public class MessageDialog extends AlertDialog implements DialogInterface.OnClickListener {

	/**
	 * The constructor.
	 * @param title The title to show.
	 * @param message The message to show.
	 * @param context The context to use.
	 */
	public MessageDialog(final String title, final String message, final Context context) {
		super(context);

		setTitle(title);
		setMessage(message);
		setIcon(android.R.drawable.ic_dialog_info);
		setCancelable(true);
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
	}

	/**
	 * Closes the dialog when OK is clicked.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dismiss();
	}
}

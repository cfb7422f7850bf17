package com.gn.android.camerastarter.controller;

import android.content.Context;
import android.content.DialogInterface;

import com.gn.android.nexus7camera.controller.dialog.SystemCameraNotEnabledAlertDialog;

/**
 * Tells that a camera app is disabled; its button runs {@link #enableCameraListener}.
 */
public class DisabledCameraDialog extends SystemCameraNotEnabledAlertDialog
{
	/** Runs when the user clicks the button that opens the app details. */
	public DialogInterface.OnClickListener enableCameraListener;

	/**
	 * @param context The context of the dialog.
	 */
	public DisabledCameraDialog(final Context context)
	{
		super(context);
		this.setButton(DialogInterface.BUTTON_POSITIVE, "Open App Details", new DialogInterface.OnClickListener()
		{
			@Override public void onClick(final DialogInterface dialog, final int which)
			{
				DisabledCameraDialog.this.enableCameraListener.onClick(dialog, which);
			}
		});
	}
}

// Stand-in for the Google+ +1 button: no sign-in service here, so the button keeps its URL and does nothing more.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain button that reads "+1" unless its layout gives it a text, and keeps the URL it is
 * initialized with.
 */
public class PlusOneButton extends Button {

	private String url;

	/**
	 * Creates the button from a layout.
	 */
	public PlusOneButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		if(this.getText().length() == 0) {
			this.setText("+1");
		}
	}

	/**
	 * Sets the URL that the button stands for. The client and request code are for sign-in, which
	 * is not here.
	 */
	public void initialize(final PlusClient plusClient, final String url, final int activityRequestCode) {
		this.url = url;
	}
}

package com.gn.android.controller;

import android.app.Activity;

/**
 * The result codes that the license agreement screen reports to its caller. Both ids lie above
 * Activity.RESULT_OK and Activity.RESULT_CANCELED, so a cancelled screen is never taken for a
 * choice.
 */
public enum LicenseAgreementResultCode {

	/** The user accepted the license. **/
	ACCEPTED(Activity.RESULT_FIRST_USER),

	/** The user declined the license. **/
	DECLINED(Activity.RESULT_FIRST_USER + 1);

	/** The result code id. **/
	private final int id;

	/**
	 * The constructor.
	 * @param id The result code id.
	 */
	private LicenseAgreementResultCode(final int id) {
		this.id = id;
	}

	/** The result code id, as passed to Activity.setResult. **/
	public int getId() {
		return this.id;
	}
}

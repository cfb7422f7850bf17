package com.gn.android.model.exception;

import android.content.Context;

import com.gn.android.common.R;
import com.gn.android.model.AppRuntimeInfo;
import com.gn.android.model.Log;
import com.gn.android.model.bug.BugEmailReportSender;
import com.gn.android.model.setting.AppSettings;
import com.gn.common.exception.ArgumentNullException;

import java.util.Date;

/**
 * Handles the exceptions that no code catches: marks the app as crashed, opens a bug report
 * e-mail to the support and hands the exception on to the handler that was installed before.
 */
public class CustomUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	private final Context context;

	private final Thread.UncaughtExceptionHandler previousHandler;

	private final Date appStartDate;

	/**
	 * @param context The context of the app; the e-mail is started from it.
	 * @param previousHandler The handler that was installed before, or null if there was none.
	 * @param appStartDate The date when the app started, null if unknown.
	 */
	public CustomUncaughtExceptionHandler(final Context context, final Thread.UncaughtExceptionHandler previousHandler, final Date appStartDate) {
		super();

		if (context == null) {
			throw new ArgumentNullException();
		}

		this.context = context;
		this.previousHandler = previousHandler;
		this.appStartDate = appStartDate;
	}

	private Context getContext() {
		return this.context;
	}

	private Thread.UncaughtExceptionHandler getPreviousHandler() {
		return this.previousHandler;
	}

	private Date getAppStartDate() {
		return this.appStartDate;
	}

	/**
	 * A failure of the report is only logged, so the previous handler gets the exception in any
	 * case.
	 */
	@Override
	public void uncaughtException(final Thread thread, final Throwable exception) {
		AppRuntimeInfo.setAppCrashed(true);

		try {
			final String commentTemplate = getContext().getString(R.string.bug_report_user_comment_template);
			final String supportEmailAddress = new AppSettings(getContext()).readSupportEmailAddress();
			final BugEmailReportSender sender = new BugEmailReportSender(commentTemplate, supportEmailAddress, exception, getAppStartDate(), new Date(), getContext());
			sender.send();
		} catch (final Exception reportException) {
			Log.error(getClass().getName(), "The bug report could not been sent.", reportException);
		}

		if (getPreviousHandler() != null) {
			getPreviousHandler().uncaughtException(thread, exception);
		}
	}
}

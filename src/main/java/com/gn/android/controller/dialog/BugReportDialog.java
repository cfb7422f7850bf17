/*
 * Shows a non-cancelable error dialog with the user's message, a Continue or Close button
 * depending on whether the app crashed, a Send Report button and a Show More Info toggle. The
 * constructor inflates the layout, fills the message and exception views and fixes which negative
 * button exists. show() then rebinds the neutral button so that it toggles the exception details
 * instead of dismissing, and the expanded flag is the state the toggle keeps. Send Report hands
 * the exception, the support address from settings, the app start time and the current time to
 * BugEmailReportSender, and turns a missing email app or a security failure into a MessageDialog.
 */
package com.gn.android.controller.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gn.android.common.R;
import com.gn.android.model.AppRuntimeInfo;
import com.gn.android.model.bug.BugEmailReportSender;
import com.gn.android.model.setting.AppSettings;
import com.gn.common.exception.ArgumentNullException;

import java.util.Date;

/**
 * Acts as its own DialogInterface.OnClickListener for all three buttons; onClick routes each press
 * by button id.
 */
public class BugReportDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final TextView messageView;

    private final TextView sendReportTitleView;
    private final TextView sendReportMessageView;
    private final TextView continueTitleView;
    private final TextView continueMessageView;
    private final TextView closeTitleView;
    private final TextView closeMessageView;
    private final TextView exceptionTitleView;
    private final TextView exceptionMessageView;

    /**
     * Never null: the full constructor rejects null, and the message-only constructor wraps the
     * message in a RuntimeException.
     */
    private final Throwable exception;
    /**
     * Exactly one of these two flags is true, because both are derived from appCrashed.
     */
    private final boolean continueButtonVisible;
    private final boolean closeButtonVisible;


    /**
     * Whether the exception details are shown; it picks the neutral button label and the scroll
     * direction in onShowMoreInfoButtonClicked.
     */
    private boolean expanded;

    /**
     * Casts the context, so this throws ClassCastException if the dialog was built with a
     * non-Activity context.
     */
    public Activity getActivity() {
        return (Activity) getContext();
    }

    private TextView getCloseMessageView() {
        return closeMessageView;
    }

    private TextView getMessageView() {
        return messageView;
    }

    private TextView getSendReportTitleView() {
        return sendReportTitleView;
    }

    private TextView getSendReportMessageView() {
        return sendReportMessageView;
    }

    private TextView getContinueTitleView() {
        return continueTitleView;
    }

    private TextView getContinueMessageView() {
        return continueMessageView;
    }

    private TextView getCloseTitleView() {
        return closeTitleView;
    }

    private TextView getExceptionTitleView() {
        return exceptionTitleView;
    }

    private TextView getExceptionMessageView() {
        return exceptionMessageView;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isContinueButtonVisible() {
        return continueButtonVisible;
    }

    public boolean isCloseButtonVisible() {
        return closeButtonVisible;
    }

    /**
     * The details section then shows "RuntimeException" as the class, with the same text as the
     * message.
     */
    public BugReportDialog(String title, String message, Context context, boolean appCrashed) {
        this(title, message, new RuntimeException(message), context, appCrashed);
    }

    public BugReportDialog(String title, String message, Throwable exception, Context context, boolean appCrashed) {
        super(context);

        if (exception == null)
            throw new ArgumentNullException();

        this.exception = exception;
        this.continueButtonVisible = !appCrashed;
        this.closeButtonVisible = appCrashed;

        // show title
        String editTitle = createTitle(title);
        setTitle(editTitle);

        // show error icon
        setIcon(android.R.drawable.ic_dialog_alert);

        // define that the dialog is not cancelable, expect a button is clicked
        setCancelable(false);

        // show buttons
        if (isContinueButtonVisible())
            setButton(BUTTON_NEGATIVE, "Continue", this);
        // Continue and Close both use BUTTON_NEGATIVE, so at most one negative button exists;
        // since the flags are complementary, exactly one of these two calls runs.
        if (isCloseButtonVisible())
            setButton(BUTTON_NEGATIVE, "Close", this);
        setButton(BUTTON_POSITIVE, "Send Report", this);
        // Registered here so that the button exists once the dialog is shown; show() then replaces
        // its click handling so that pressing it does not dismiss.
        setButton(BUTTON_NEUTRAL, "Show More Info", this);

        // inflate ui
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getSystemService can return null, so creation fails here with a clear message instead of
        // a NullPointerException in inflate.
        if (inflater == null)
            throw new RuntimeException("The bug report dialog could not been created, because the layout inflater could not been retrieved.");
        // A null root is passed because the dialog itself hosts the view through setView.
        View view = inflater.inflate(R.layout.bug_report_dialog, null);
        setView(view);


        // show message
        messageView = (TextView) view.findViewById(R.id.bug_report_dialog_message);
        messageView.setText(message);

        // show informations about sending an error report
        sendReportTitleView = (TextView) view.findViewById(R.id.bug_report_dialog_send_report_title);
        sendReportMessageView = (TextView) view.findViewById(R.id.bug_report_dialog_send_report_message);

        // distinct between the user is allowed to continue work or not
        continueTitleView = (TextView) view.findViewById(R.id.bug_report_dialog_continue_title);
        continueMessageView = (TextView) view.findViewById(R.id.bug_report_dialog_continue_message);
        // Shown only in the matching case; otherwise the views keep whatever visibility the layout
        // gives them.
        if (continueButtonVisible) {
            continueTitleView.setVisibility(View.VISIBLE);
            continueMessageView.setVisibility(View.VISIBLE);
        }
        closeTitleView = (TextView) view.findViewById(R.id.bug_report_dialog_close_title);
        closeMessageView = (TextView) view.findViewById(R.id.bug_report_dialog_close_message);
        if (closeButtonVisible) {
            closeTitleView.setVisibility(View.VISIBLE);
            closeMessageView.setVisibility(View.VISIBLE);
        }

        // show exception details

        // show exception class
        String className = exception.getClass().getSimpleName();
        exceptionTitleView = (TextView) view.findViewById(R.id.bug_report_dialog_exception_title);
        exceptionTitleView.setText(className);

        // show exception message
        exceptionMessageView = (TextView) view.findViewById(R.id.bug_report_dialog_exception_message);
        String exceptionMessage = exception.getMessage();
        // A null or whitespace-only message leaves the layout's text in place; for example, "  "
        // trims to length 0 and is skipped.
        if (exceptionMessage != null && exceptionMessage.trim().length() > 0)
            exceptionMessageView.setText(exceptionMessage);


        // Only records the flag; the exception views keep their layout visibility until the first
        // toggle, so they start hidden only if the layout hides them.
        setExpanded(false);// defines that at the start all details are hidden
    }

    private String createTitle(String title) {
        String editTitle = title;
        // Example: null or "   " becomes "Error Occurred", while " Oops " is returned untrimmed.
        if (editTitle == null || editTitle.trim().length() == 0)
            editTitle = "Error Occurred";
        return editTitle;
    }


    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void show() {
        // The dialog's buttons exist only after super.show(); getButton returns null before that,
        // so the rebinding must come after this call.
        super.show();

        Button button = getButton(DialogInterface.BUTTON_NEUTRAL);
        // Setting the View listener directly bypasses AlertDialog's own handler, which would call
        // onClick and then dismiss, so the toggle keeps the dialog open. This runs on every
        // show().
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowMoreInfoButtonClicked();
            }
        });
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive and negative presses reach this method through AlertDialog, which dismisses the
        // dialog afterwards; the else branch takes any other button id, and the neutral press is
        // normally intercepted by the listener set in show().
        if (which == BUTTON_POSITIVE)
            onSendButtonClicked();
        else if (which == BUTTON_NEGATIVE)
            onNegativeButtonClicked();
        else
            onShowMoreInfoButtonClicked();
    }

    protected void onSendButtonClicked() {
        AppSettings settings = new AppSettings(getContext());
        String supportEmailAddress = settings.readSupportEmailAddress();
        Date appStartDate = AppRuntimeInfo.getAppStartDate();
        String commentTemplate = getContext().getString(R.string.bug_report_user_comment_template);
        // The crash date is the moment Send Report is pressed, not the moment the exception was
        // thrown.
        Date crashDate = new Date();
        Throwable throwable = getException();
        BugEmailReportSender sender = new BugEmailReportSender(commentTemplate, supportEmailAddress, throwable, appStartDate, crashDate, getContext());
        try {
            // Launching the email app can fail in two ways; each failure is reported in its own
            // MessageDialog, because this dialog is dismissed after the button press.
            sender.send();
        } catch (ActivityNotFoundException e) {

            String errorTitle = "Bug Report Send Error";
            String errorMessage = "The report could not be send, because no email client app was found.";
            MessageDialog errorDialog = new MessageDialog(errorTitle, errorMessage, getContext());
            errorDialog.show();

        } catch (SecurityException e) {

            String errorTitle = "Bug Report Send Error";
            String errorMessage = "The bug report could not been send, because of an security problem. Did you choose the auto send email app. If yes, use another one. Special permission are neccessary for auto send email.";
            // The SecurityException's own message is appended only when it is non-null and
            // non-empty.
            if (e.getMessage() != null && e.getMessage().length() > 0)
                errorMessage += "\nException Messsage: " + e.getMessage();
            MessageDialog sendErrorDialog = new MessageDialog(errorTitle, errorMessage, getContext());
            sendErrorDialog.show();

        }
    }

    protected void onNegativeButtonClicked() {
        // Handles both Continue and Close, since both are bound to BUTTON_NEGATIVE.
        dismiss();
    }

    protected void onShowMoreInfoButtonClicked() {
        // getButton needs a shown dialog; this method runs from the neutral button's click handler
        // or from onClick.
        Button button = getButton(DialogInterface.BUTTON_NEUTRAL);
        if (isExpanded()) {
            getExceptionTitleView().setVisibility(View.GONE);
            getExceptionMessageView().setVisibility(View.GONE);
            setExpanded(false);
            button.setText("Show More Info");
            scrollToTop();
        } else {
            getExceptionTitleView().setVisibility(View.VISIBLE);
            getExceptionMessageView().setVisibility(View.VISIBLE);
            setExpanded(true);
            button.setText("Show Less Info");
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        // The scroll is posted so that it runs after the visibility change has been laid out; an
        // immediate fullScroll would measure the old content height.
        final ScrollView view = (ScrollView) findViewById(R.id.bug_report_dialog_container);
        view.post(new Runnable() {
            public void run() {
                view.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private void scrollToTop() {
        final ScrollView view = (ScrollView) findViewById(R.id.bug_report_dialog_container);
        view.post(new Runnable() {
            public void run() {
                view.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }
}

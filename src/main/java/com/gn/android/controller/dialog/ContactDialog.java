package com.gn.android.controller.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.gn.android.common.R;
import com.gn.android.model.bug.EmailReportSender;
import com.gn.android.model.setting.AppSettings;

/**
 * Lets the user write a message to the support: "Send" starts an e-mail with the entered text to
 * the support address, "Cancel" closes the dialog. An empty text is refused and the dialog stays
 * open.
 */
public class ContactDialog extends AlertDialog implements DialogInterface.OnClickListener {

	/** The subject of the support e-mail. **/
	private static final String EMAIL_SUBJECT = "Support";

	/** The text field for the user's message. **/
	private final EditText supportTextView;

	/**
	 * The constructor.
	 * @param context The context to use.
	 */
	public ContactDialog(final Context context) {
		super(context);

		setTitle(context.getString(R.string.contact_dialog_title));
		setIcon(android.R.drawable.ic_dialog_email);
		setCancelable(true);
		setButton(BUTTON_POSITIVE, context.getString(R.string.contact_dialog_button_send), this);
		setButton(BUTTON_NEGATIVE, context.getString(R.string.contact_dialog_button_cancel), this);

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null)
			throw new RuntimeException("The contact dialog could not been created, because the layout inflater could not been retrieved.");
		final View view = inflater.inflate(R.layout.contact_view, null);
		setView(view);

		this.supportTextView = (EditText) view.findViewById(R.id.contact_view_support_text);
	}

	/** The text field for the user's message. **/
	private EditText getSupportTextView() {
		return this.supportTextView;
	}

	/**
	 * Shows the dialog. The send button gets its own listener, so AlertDialog does not close the
	 * dialog when the text is refused.
	 */
	@Override
	public void show() {
		super.show();

		getButton(BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				onSendButtonClicked();
			}
		});
	}

	/**
	 * Only the cancel button reaches this listener once the dialog is shown; it closes the dialog.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dismiss();
	}

	/**
	 * Refuses an empty or blank text with an error message; otherwise starts the support e-mail
	 * and closes the dialog.
	 */
	protected void onSendButtonClicked() {
		final String text = getSupportTextView().getText().toString();
		if (text.trim().length() == 0) {
			final String errorMessage = getContext().getString(R.string.contact_dialog_no_text_entered_error);
			getSupportTextView().setError(errorMessage);
			Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
			return;
		}

		final AppSettings settings = new AppSettings(getContext());
		final String supportEmailAddress = settings.readSupportEmailAddress();
		final EmailReportSender sender = new EmailReportSender(getContext(), new String[] { supportEmailAddress }, EMAIL_SUBJECT, text);
		try {
			sender.send();
			dismiss();
		}
		catch (ActivityNotFoundException e) {
			final MessageDialog errorDialog = new MessageDialog("Send Error", "The message could not be sent, because no email app was found.", getContext());
			errorDialog.show();
		}
	}
}

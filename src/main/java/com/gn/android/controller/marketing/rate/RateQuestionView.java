/*
 * A frame layout that inflates rate_question_view into itself and wires its yes and no controls.
 * "Yes" opens a SimpleRatingDialog. "No" opens an AlertDialog asking for suggestions, and that
 * dialog's own "yes" opens a ContactDialog. Each constructor runs init, which inflates before it
 * attaches listeners, because the listeners are set on child views that only exist after
 * inflation.
 */
package com.gn.android.controller.marketing.rate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.gn.android.common.R;
import com.gn.android.controller.dialog.ContactDialog;
import com.gn.android.controller.dialog.SimpleRatingDialog;

/**
 * A view that asks the user whether rate the application or not.
 *
 */
public class RateQuestionView extends FrameLayout
{
  public RateQuestionView(Context context)
  {
    super(context);
    this.init();
  }

  public RateQuestionView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.init();
  }

  public RateQuestionView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.init();
  }

  /**
   * The order matters: initListener looks up the inflated children, so calling it before
   * inflateView would find no views.
   */
  private void init()
  {
    this.inflateView();
    this.initListener();
  }

  private void initListener()
  {
    // Listeners are attached only at runtime, not while the layout editor renders a preview of
    // this view.
    if(!this.isInEditMode())
    {
      // If the layout has no view with this id, findViewById returns null and setOnClickListener
      // throws a NullPointerException during construction.
      View view = this.findViewById(R.id.rate_activity_view_no);
      view.setOnClickListener(new View.OnClickListener()
      {

        @Override
        public void onClick(View v)
        {
          showContactDialog();
        }
      });

      view = this.findViewById(R.id.rate_activity_view_yes);
      view.setOnClickListener(new View.OnClickListener()
      {

        @Override
        public void onClick(View v)
        {
          showRateDialog();
        }
      });
    }
  }

  /**
   * Two-step flow: the question dialog opens first, and the contact dialog is shown only if the
   * user agrees.
   */
  private void showContactDialog()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
    builder.setTitle("Tell us why");
    builder.setMessage("Would you like to make some suggestions on how to improve this app?");
    builder.setIcon(android.R.drawable.ic_dialog_info);
    builder.setPositiveButton("yes", new DialogInterface.OnClickListener()
    {

      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        // The contact dialog is shown before the question dialog is dismissed, and it uses the
        // view's context, not the dialog's.
        ContactDialog contactDialog;
        contactDialog = new ContactDialog(getContext());
        contactDialog.show();

        dialog.dismiss();
      }
    });
    builder.setNegativeButton("no", new DialogInterface.OnClickListener()
    {

      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
      }
    });
    // Cancelable, so back or an outside tap closes the question without opening either dialog.
    builder.setCancelable(true);

    AlertDialog question;
    question = builder.create();
    question.show();
  }

  private void showRateDialog()
  {
    SimpleRatingDialog dialog;
    dialog = new SimpleRatingDialog(this.getContext());
    dialog.show();
  }

  private void inflateView()
  {
    LayoutInflater inflator;
    inflator = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if(inflator == null)
    {
      String exceptionMsg;
      exceptionMsg = "The view could not been created, because the layout ";
      exceptionMsg += "inflator service could not been retrieved.";
      throw new RuntimeException(exceptionMsg);
    }
    // attachToRoot is true, so the layout's views become direct children of this frame and no
    // separate root needs adding.
    inflator.inflate(R.layout.rate_question_view, this, true);
  }
}

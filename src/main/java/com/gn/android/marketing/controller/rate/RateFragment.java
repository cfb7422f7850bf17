/*
 * Displays a rating screen with a single button that, when clicked, opens the app's website
 * through an AppWebsiteOpener bound to the host activity. createView inflates the layout, looks up
 * the button, registers the fragment as its click listener and keeps it in rateButton. onClick
 * compares against that stored button's id.
 */
package com.gn.android.marketing.controller.rate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gn.android.common.controller.BaseFragment;
import com.gn.android.model.Log;
import com.gn.android.model.app.AppWebsiteOpener;
import com.gn.android.marketing.res.LayoutIds;
import com.gn.android.marketing.res.ViewIds;
import com.gn.common.exception.NullValueException;

public class RateFragment extends BaseFragment implements View.OnClickListener {
    private Button rateButton;

    @Override protected final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        View view;

        // Passing false uses viewGroup only for layout parameters; the fragment framework attaches
        // the returned view itself.
        view = layoutInflater.inflate(LayoutIds.fragment_rate, viewGroup, false);
        this.setButton(view);
        return view;
    }

    public RateFragment() {
        this.setTitle("Rating");
    }

    @Override protected final void onStopFragment() {
    }

    @Override protected final void onPauseFragment() {
    }

    @Override public void onClick(View view) {
        try {
            // Matching by id lets this one listener serve any view it is registered on, though
            // only the rate button is wired.
            if (view.getId() == this.rateButton.getId()) {
                AppWebsiteOpener rater = new AppWebsiteOpener(this.getHostActivity());
                rater.tryOpen();
            }
        } catch (Exception e) {
            // Any failure while opening is logged, then passed to handleError with false as its
            // third argument.
            Log.error(this.tag, e.getMessage(), e);
            this.handleError(e.getMessage(), e, false);
        }
    }

    private void setButton(final View view) {
        Button button;

        button = (Button) view.findViewById(ViewIds.activity_rate_button);
        this.setButton(button);
    }

    private void setButton(final Button button) {
        button.setOnClickListener(this);
        this.setButton(button, true);
    }

    /**
     * A null button is ignored when throwException is false, and raises NullValueException when it
     * is true.
     */
    private void setButton(final Button button, final boolean throwException) {
        if (button != null) {
            this.rateButton = button;
        } else if (throwException) {
            throw new NullValueException();
        }
    }
}

/*
 * Preference whose constructors each set key, title and summary from resources; when clicked, it
 * opens the app market's rate page.
 */
package com.gn.android.marketing.controller.preference;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

import com.gn.android.common.controller.preference.ExtendedPreference;
import com.gn.android.common.model.market.AppMarket;
import com.gn.android.marketing.res.StringIds;

public class RatePreference extends ExtendedPreference {


    public RatePreference(Context context, AttributeSet attributeSet, int defStyle) {

        super(context, attributeSet, defStyle);

        init();

    }

    public RatePreference(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

        init();

    }

    public RatePreference(Context context) {

        super(context);

        init();

    }


    /**
     * Sets the key, title and summary from the resources.
     */
    private void init() {

        // init runs after super, so these values replace any set earlier; the key cast throws
        // ClassCastException for a styled resource.
        setKey(
                (String) getContext().getText(StringIds.preference_rate_key)
        );

        setTitle(
                getContext().getText(StringIds.preference_rate_title)
        );

        setSummary(
                getContext().getText(StringIds.preference_rate_summary)
        );

    }


    @Override
    public final boolean onPreferenceClick(Preference preference) {

        // AppMarket is given the application context rather than the preference's own context.
        AppMarket rateController = new AppMarket(getContext().getApplicationContext());
        rateController.showRatePage();

        // true reports the click as handled.
        return true;

    }


}

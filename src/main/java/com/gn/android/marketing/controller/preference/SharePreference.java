/*
 * Preference whose constructors each set key, title and summary from resources; when clicked, it
 * builds an intent with ShareIntentCreator and starts it.
 */
package com.gn.android.marketing.controller.preference;

import android.content.Context;
import android.content.Intent;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

import com.gn.android.common.controller.preference.ExtendedPreference;
import com.gn.android.marketing.model.app.ShareIntentCreator;
import com.gn.android.marketing.res.StringIds;

public class SharePreference extends ExtendedPreference {


    public SharePreference(Context context, AttributeSet attributeSet, int defStyle) {

        super(context, attributeSet, defStyle);

        init();

    }

    public SharePreference(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

        init();

    }

    public SharePreference(Context context) {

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
                (String) getContext().getText(StringIds.preference_share_key)
        );

        setTitle(
                getContext().getText(StringIds.preferences_share_title)
        );

        setSummary(
                getContext().getText(StringIds.preferences_share_summary)
        );

    }


    @Override
    public final boolean onPreferenceClick(Preference preference) {

        // Unlike the market preferences, the creator gets the preference's own context, not the
        // application context.
        ShareIntentCreator shareIntentCreator = new ShareIntentCreator(getContext());
        Intent shareIntent = shareIntentCreator.createIntent();
        // The intent is started from the preference's context; startActivity throws
        // ActivityNotFoundException if no app handles it.
        getContext().startActivity(shareIntent);

        return true;

    }


}

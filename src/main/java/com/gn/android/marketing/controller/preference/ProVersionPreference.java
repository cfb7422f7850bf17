/*
 * Preference that takes its key, title and summary from resources in every constructor. When
 * clicked, it opens the pro version page in the app market, or shows a prompt dialog instead when
 * LocaleUtil does not support the default locale.
 */
package com.gn.android.marketing.controller.preference;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

import com.gn.android.common.controller.dialog.ProVersionPromptDialog;
import com.gn.android.common.controller.preference.ExtendedPreference;
import com.gn.android.common.model.locale.LocaleUtil;
import com.gn.android.common.model.market.AppMarket;
import com.gn.android.marketing.res.StringIds;

import java.util.Locale;

public class ProVersionPreference extends ExtendedPreference {


    public ProVersionPreference(Context context, AttributeSet attributeSet, int defStyle) {

        super(context, attributeSet, defStyle);

        // init runs after super in each constructor, so its values replace any set earlier, such
        // as from XML attributes.
        init();

    }

    public ProVersionPreference(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

        init();

    }

    public ProVersionPreference(Context context) {

        super(context);

        init();

    }


    /**
     * Sets the key, title and summary from the resources.
     */
    private void init() {

        // The cast throws ClassCastException if the key resource carries styling, since getText
        // then returns a non-String.
        setKey(
                (String) getContext().getText(StringIds.preference_pro_version_key)
        );

        setTitle(
                getContext().getText(StringIds.preference_pro_version_title)
        );

        setSummary(
                getContext().getText(StringIds.preference_pro_version_summary)
        );

    }


    @Override
    public final boolean onPreferenceClick(Preference preference) {

        Context context = getContext();

        if (LocaleUtil.isSupported(Locale.getDefault())) {
            // AppMarket gets the application context, while the dialog below gets the preference's
            // own context.
            AppMarket appMarket = new AppMarket(context.getApplicationContext());
            appMarket.showProVersionPage();
        } else {
            ProVersionPromptDialog proVersionPromptDialog = new ProVersionPromptDialog(context);
            proVersionPromptDialog.show();
        }

        // true reports the click as handled.
        return true;

    }


}

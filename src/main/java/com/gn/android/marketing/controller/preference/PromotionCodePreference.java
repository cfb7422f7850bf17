/*
 * Preference whose override a calls super.a, then opens a PromotionCodeDialog backed by a
 * PromotionCodeManager and returns true. Each constructor runs init after super, which passes the
 * resource texts for the promotion code key, title and summary to c, b and a.
 */
package com.gn.android.marketing.controller.preference;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.gn.android.common.controller.preference.ExtendedPreference;
import com.gn.android.marketing.controller.promotion.PromotionCodeDialog;
import com.gn.android.marketing.model.app.promotion.PromotionCodeManager;
import com.gn.android.marketing.res.StringIds;

public class PromotionCodePreference extends ExtendedPreference {


    public PromotionCodePreference(Context context, AttributeSet attributeSet, int defStyle) {

        super(context, attributeSet, defStyle);

        init();

    }

    public PromotionCodePreference(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

        init();

    }

    public PromotionCodePreference(Context context) {

        super(context);

        init();

    }


    /**
     * Sets the key, title and summary from the resources.
     */
    private void init() {

        // Each text is read through j; the key text is cast to String, and the others are passed
        // on as returned.
        c(
                (String) j.getText(StringIds.preference_enter_promotion_code_key)
        );

        b(
                j.getText(StringIds.preferences_enter_promotion_code_title)
        );

        a(
                j.getText(StringIds.preferences_enter_promotion_code_summary)
        );

    }


    @Override
    public final boolean a(Preference preference) {
        super.a(preference);

        // j must be a ContextThemeWrapper or the cast throws ClassCastException; the dialog gets
        // its base context, and the manager gets that context's application context.
        Context baseContext = ((ContextThemeWrapper) j).getBaseContext();

        PromotionCodeManager promotionCodeManager = new PromotionCodeManager(baseContext.getApplicationContext());

        PromotionCodeDialog promotionCodeDialog = new PromotionCodeDialog(baseContext, promotionCodeManager);
        promotionCodeDialog.show();

        // Returns true after showing the dialog, whatever super.a returned.
        return true;

    }


}

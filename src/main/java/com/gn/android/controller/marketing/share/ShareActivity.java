/*
 * A preference screen loaded from preferences_share, whose email and social-media entries both
 * route their clicks to this activity. onPreferenceClick builds a Recommender from the app and
 * company name strings and dispatches on the clicked key: email share or chooser share. Any other
 * key throws. Every exception in that path is logged and shown in an error dialog instead of
 * propagating.
 */
package com.gn.android.controller.marketing.share;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.gn.android.common.R;
import com.gn.android.controller.BaseActivity;
import com.gn.android.model.Log;
import com.gn.android.model.marketing.Recommender;

public class ShareActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener
{
  /** {@inheritDoc} */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.addPreferencesFromResource(R.xml.preferences_share);

    String key;
    Preference preference;

    // findPreference returns null if the XML lacks this key, in which case
    // setOnPreferenceClickListener throws during onCreate.
    key = (String) this.getText(R.string.share_preferences_share_via_email_key);
    preference = this.findPreference(key);
    preference.setOnPreferenceClickListener(this);

    key = (String) this.getText(R.string.share_preferences_share_via_social_media_key);
    preference = this.findPreference(key);
    preference.setOnPreferenceClickListener(this);
  }

  /** {@inheritDoc} */
  @Override
  public boolean onPreferenceClick(Preference preference)
  {
    try
    {
      String appName;
      String companyName;
      Recommender recommender;

      appName = (String) this.getText(R.string.app_name);
      companyName = (String) this.getText(R.string.company_name);
      // A new Recommender is built on each click, so it always reads the current string resources.
      recommender = new Recommender(this, appName, companyName);
      // equals is called on the resource string, so a preference with a null key is not matched
      // here and reaches the throwing branch instead of causing a NullPointerException.
      if(((String) this.getText(R.string.share_preferences_share_via_email_key)).equals(preference.getKey()))
        recommender.shareAppViaEmail();
      else if(((String) this.getText(R.string.share_preferences_share_via_social_media_key)).equals(preference.getKey()))
        recommender.shareAppViaChooser();
      else
      {
        String exceptionMsg;
        exceptionMsg = "The preference click could not been processed, ";
        exceptionMsg += "because the passed preference is invalid.";
        throw new RuntimeException(exceptionMsg);
      }
    } catch (Exception e)
    {
      Log.error(this.getClass().getName(), "Executing onPreferenceClick() failed.");
      BaseActivity.showErrorDialog("Executing onPreferenceClick() failed.", e, this, false);
    }
    // Returns true even after a failure, because the error has already been reported by the
    // dialog.
    return true;
  }



}

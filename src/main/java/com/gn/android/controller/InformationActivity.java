/*
 * Builds the information screen from a preference XML resource and turns its entries into
 * navigation: each click is matched by key and opens a local page, another activity or an external
 * website. onCreate registers this activity as the click listener of every entry it looks up and
 * hides the pro-version entry when it does not apply. onPreferenceClick compares the clicked key
 * with string resources in a fixed order and returns true on the first match. openWebsite hands a
 * URL to whatever app handles ACTION_VIEW, while local asset pages are shown by WebViewActivity
 * through the WebpageURL extra.
 */
package com.gn.android.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;

import com.gn.android.common.R;
import com.gn.android.controller.app.DeveloperAppsActivity;
import com.gn.android.model.app.AppWebsiteOpener;
import com.gn.android.model.setting.AssetSettings;

public class InformationActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must run before any findPreference call, since the entries exist only after the XML is
    // inflated into the screen.
    addPreferencesFromResource(R.xml.preferences_information);

    // findPreference takes the CharSequence from getText directly; the later lookups cast it to
    // String, which works only for plain string resources, because getText returns a Spanned for
    // styled ones and the cast would throw ClassCastException.
    Preference proVersionEntry = findPreference(getText(R.string.information_entry_pro_version_key));
    proVersionEntry.setOnPreferenceClickListener(this);

    AssetSettings assetSettings = new AssetSettings(getApplicationContext());
    boolean proVersionExists = assetSettings.readProVersionExists();
    boolean userHasProVersion = assetSettings.readIsProVersion();
    // The entry is hidden when no pro version is offered or the user already has it. E.g.
    // proVersionExists=true and userHasProVersion=false keeps it; every other combination removes
    // it.
    if(!proVersionExists || userHasProVersion)
    {
      PreferenceCategory otherCategory = (PreferenceCategory)findPreference(getText(R.string.information_entry_category_other));
      // Removal goes through the category because PreferenceGroup.removePreference only removes
      // direct children of the group it is called on.
      otherCategory.removePreference(proVersionEntry);
    }

    Preference changeLogEntry = findPreference(getText(R.string.information_entry_change_log_key));
    changeLogEntry.setOnPreferenceClickListener(this);
    Preference developerInformationEntry = findPreference(getText(R.string.information_entry_developer_information_key));
    developerInformationEntry.setOnPreferenceClickListener(this);
    Preference developerAppsEntry = findPreference(getText(R.string.information_entry_developers_apps_key));
    developerAppsEntry.setOnPreferenceClickListener(this);
    Preference licenseEntry = findPreference(getText(R.string.information_entry_license_key));
    licenseEntry.setOnPreferenceClickListener(this);
    Preference aboutEntry = findPreference(getText(R.string.information_entry_about_key));
    aboutEntry.setOnPreferenceClickListener(this);

    // Each of these entries must exist in the XML, or findPreference returns null and the listener
    // call throws a NullPointerException.
    String imageReferencesEntryKey = (String)getText(R.string.information_entry_image_references_key);
    Preference imageReferencesEntry = findPreference(imageReferencesEntryKey);
    imageReferencesEntry.setOnPreferenceClickListener(this);

    String libraryReferencesEntryKey = (String)getText(R.string.information_entry_library_references_key);
    Preference libraryReferencesEntry = findPreference(libraryReferencesEntryKey);
    libraryReferencesEntry.setOnPreferenceClickListener(this);

    String fontReferencesEntryKey = (String)getText(R.string.information_entry_font_references_key);
    Preference fontReferencesEntry = findPreference(fontReferencesEntryKey);
    fontReferencesEntry.setOnPreferenceClickListener(this);

    String websitesHomepageEntryKey = (String)getText(R.string.information_entry_websites_homepage);
    Preference websitesHomepageEntry = findPreference(websitesHomepageEntryKey);
    websitesHomepageEntry.setOnPreferenceClickListener(this);

    String websitesFacebookEntryKey = (String)getText(R.string.information_entry_websites_facebook);
    Preference websitesFacebookEntry = findPreference(websitesFacebookEntryKey);
    websitesFacebookEntry.setOnPreferenceClickListener(this);

    String websitesTwitterEntryKey = (String)getText(R.string.information_entry_websites_twitter);
    Preference websitesTwitterEntry = findPreference(websitesTwitterEntryKey);
    websitesTwitterEntry.setOnPreferenceClickListener(this);

    String websitesGooglePlusEntryKey = (String)getText(R.string.information_entry_websites_google_plus);
    Preference websitesGooglePlusEntry = findPreference(websitesGooglePlusEntryKey);
    websitesGooglePlusEntry.setOnPreferenceClickListener(this);

    String websitesPinterestEntryKey = (String)getText(R.string.information_entry_websites_pinterest);
    Preference websitesPinterestEntry = findPreference(websitesPinterestEntryKey);
    websitesPinterestEntry.setOnPreferenceClickListener(this);
  }

  public void openWebsite(String url)
  {
    // A null URL is rejected with IllegalArgumentException before it reaches Uri.parse.
    if(url == null)
      throw new IllegalArgumentException();

    Uri uriUrl = Uri.parse(url);
    Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
    launchBrowser.setData(uriUrl);
    // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW for
    // this URI; nothing here catches it.
    startActivity(launchBrowser);
  }

  @Override
  public boolean onPreferenceClick(Preference preference)
  {
    // Created on each click with the application context; only the pro-version branch uses it.
    AppWebsiteOpener appWebsiteOpener = new AppWebsiteOpener(getApplicationContext());
    // Each preference registered in onCreate was found by its key, so getKey is non-null for them
    // and equals can be called on it.
    String preferenceKey = preference.getKey();
    // Each branch reads its key from resources at click time, so the comparison uses the same
    // resource that onCreate used for the lookup.
    String proVersionEntryKey = (String)getText(R.string.information_entry_pro_version_key);

    // Branches are tried in a fixed order and the first match returns true; the order only matters
    // if two resources hold the same key text.
    if(preferenceKey.equals(proVersionEntryKey))
    {
      // Opens the pro version's store page through AppWebsiteOpener; this entry is clickable only
      // when onCreate did not remove it.
      appWebsiteOpener.openProVersionGooglePlayPage();
      return true;
    }
    else
    {

      String changeLogEntryKey = (String)getText(R.string.information_entry_change_log_key);

      if(preferenceKey.equals(changeLogEntryKey))
      {
        // Explicit intents open this app's own screens; the changelog, developer apps and about
        // entries use this form instead of a web page.
        Intent intent = new Intent(this, ChangelogActivity.class);
        startActivity(intent);

        return true;
      }
      else
      {
        String developerInformationEntryKey = (String)getText(R.string.information_entry_developer_information_key);

        if(preferenceKey.equals(developerInformationEntryKey))
        {
          Intent intent = new Intent(this, WebViewActivity.class);
          // Local HTML pages all go to WebViewActivity with their asset path in the WebpageURL
          // extra; the five such entries differ only in this path.
          intent.putExtra("WebpageURL", "file:///android_asset/webpages/legal-texts/developer-information.html");
          startActivity(intent);

          return true;
        }
        else
        {
          String developerAppsEntryKey = (String)getText(R.string.information_entry_developers_apps_key);

          if(preferenceKey.equals(developerAppsEntryKey))
          {
            Intent intent = new Intent(this, DeveloperAppsActivity.class);
            startActivity(intent);

            return true;
          }
          else
          {
            String licenseEntryKey = (String)getText(R.string.information_entry_license_key);

            if(preferenceKey.equals(licenseEntryKey))
            {
              Intent intent = new Intent(this, WebViewActivity.class);
              intent.putExtra("WebpageURL", "file:///android_asset/webpages/legal-texts/license.html");
              startActivity(intent);

              return true;
            }
            else
            {
              String aboutEntryKey = (String)getText(R.string.information_entry_about_key);

              if(preferenceKey.equals(aboutEntryKey))
              {
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);

                return true;
              }
              else
              {
                String imageReferencesEntryKey = (String)getText(R.string.information_entry_image_references_key);

                if(preferenceKey.equals(imageReferencesEntryKey))
                {
                  Intent intent = new Intent(this, WebViewActivity.class);
                  intent.putExtra("WebpageURL", "file:///android_asset/webpages/references/image-references.html");
                  startActivity(intent);

                  return true;
                }
                else
                {
                  String libraryReferencesEntryKey = (String)getText(R.string.information_entry_library_references_key);

                  if(preferenceKey.equals(libraryReferencesEntryKey))
                  {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("WebpageURL", "file:///android_asset/webpages/references/library-references.html");
                    startActivity(intent);

                    return true;
                  }
                  else
                  {
                    String fontReferencesEntryKey = (String)getText(R.string.information_entry_font_references_key);

                    if(preferenceKey.equals(fontReferencesEntryKey))
                    {
                      Intent intent = new Intent(this, WebViewActivity.class);
                      intent.putExtra("WebpageURL", "file:///android_asset/webpages/references/font-references.html");
                      startActivity(intent);

                      return true;
                    }
                    else
                    {
                      String websitesHomepageEntryKey = (String)getText(R.string.information_entry_websites_homepage);

                      if(preferenceKey.equals(websitesHomepageEntryKey))
                      {
                        // Website entries read their target URL from a string resource and pass it
                        // to openWebsite, which launches an external viewer rather than
                        // WebViewActivity.
                        String homepage = (String)getText(R.string.developers_homepage);
                        openWebsite(homepage);

                        return true;
                      }
                      else
                      {
                        String websitesFacebookEntryKey = (String)getText(R.string.information_entry_websites_facebook);

                        if(preferenceKey.equals(websitesFacebookEntryKey))
                        {
                          String facebookUrl = (String)getText(R.string.social_media_url_facebook);
                          openWebsite(facebookUrl);

                          return true;
                        }
                        else
                        {
                          String websitesTwitterEntryKey = (String)getText(R.string.information_entry_websites_twitter);

                          if(preferenceKey.equals(websitesTwitterEntryKey))
                          {
                            String twitterUrl = (String)getText(R.string.social_media_url_twitter);
                            openWebsite(twitterUrl);

                            return true;
                          }
                          else
                          {
                            String websitesGooglePlusEntryKey = (String)getText(R.string.information_entry_websites_google_plus);

                            if(preferenceKey.equals(websitesGooglePlusEntryKey))
                            {
                              String googlePlusUrl = (String)getText(R.string.social_media_url_google_plus);
                              openWebsite(googlePlusUrl);

                              return true;
                            }
                            else
                            {
                              String websitesPinterestEntryKey = (String)getText(R.string.information_entry_websites_pinterest);

                              if(preferenceKey.equals(websitesPinterestEntryKey))
                              {
                                String pinterestUrl = (String)getText(R.string.social_media_url_pinterest);
                                openWebsite(pinterestUrl);

                                return true;
                              }
                              else
                                return false;
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}

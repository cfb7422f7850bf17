/*
 * An immutable value holding one share entry: an icon resource id, a name, a description and the
 * intent to launch. The constructor rejects a null name, description or intent, but does not check
 * the icon id.
 */
package com.gn.android.controller.marketing.share;

import android.content.Intent;

import com.gn.common.exception.ArgumentNullException;

public class ShareItem
{
  private final int icon;
  private final String name;
  private final String description;
  /**
   * The getter returns this same instance, so ShareListView setting flags on it changes the intent
   * stored here.
   */
  private final Intent shareIntent;

  public ShareItem(int icon, String name, String description, Intent shareIntent)
  {
    if(name == null)
      throw new ArgumentNullException();
    if(description == null)
      throw new ArgumentNullException();
    if(shareIntent == null)
      throw new ArgumentNullException();

    this.icon = icon;
    this.name = name;
    this.description = description;
    this.shareIntent = shareIntent;
  }

  public int getIcon()
  {
    return this.icon;
  }

  public String getName()
  {
    return this.name;
  }

  public String getDescription()
  {
    return this.description;
  }

  public Intent getShareIntent()
  {
    return this.shareIntent;
  }
}

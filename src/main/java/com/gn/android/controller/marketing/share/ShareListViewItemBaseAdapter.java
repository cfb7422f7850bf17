/*
 * An adapter that backs ShareListView with a fixed list of two ShareItems built in the
 * constructor. The first is an email share and the second a share through a chooser, with both
 * intents created by a Recommender built from the app and company name strings. getView reuses a
 * recycled row when one is given, or creates a new one, then binds the item at the requested
 * position. The intents are created once per adapter and reused for every click.
 */
package com.gn.android.controller.marketing.share;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gn.android.common.R;
import com.gn.android.model.marketing.Recommender;
import com.gn.common.exception.ArgumentNullException;

import java.util.ArrayList;

public class ShareListViewItemBaseAdapter extends BaseAdapter
{
    /**
     * Filled only in the constructor. getShareItems hands out this same list rather than a copy.
     */
    private final ArrayList<ShareItem> shareItems;
    private final LayoutInflater inflater;
    private final Context context;

    public ShareListViewItemBaseAdapter(Context context)
    {
        // The context is checked before use because the inflater, the Recommender and the string
        // lookups all depend on it.
        if(context == null)
            throw new ArgumentNullException();
        this.context = context;

        LayoutInflater inflator;
        inflator = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflator == null)
        {
          String exceptionMsg;
          exceptionMsg = "The share item adapter not been created, ";
          exceptionMsg += "because the layout inflator could not been retrieved.";
          throw new RuntimeException(exceptionMsg);
        }
        this.inflater = inflator;

        this.shareItems = new ArrayList<ShareItem>();

        // Configure the share entries.
        String appName;
        String companyName;
        Recommender recommender;

        appName = (String) this.getContext().getText(R.string.app_name);
        companyName = (String) this.getContext().getText(R.string.company_name);
        recommender = new Recommender(this.getContext(), appName, companyName);

        int icon;
        String name;
        String description;
        ShareItem shareItem;
        Intent shareIntent;

        // email share item
        icon = R.drawable.share_view_share_via_email_icon;
        name = "Share via email";
        description = "Share this app with your friends via email";
        // Built once here, so every later email-share click starts this same intent object.
        shareIntent = recommender.createEmailShareIntent();
        shareItem = new ShareItem(icon, name, description, shareIntent);
        this.shareItems.add(shareItem);

        // social media share item
        icon = R.drawable.share_view_share_via_social_media_icon;
        name = "Share via Social Media";
        description = "Share this app with your friends via Social Media";
        // The chooser-wrapped intent from Recommender, so the system asks the user which app to
        // share with.
        shareIntent = recommender.createShareIntentWithChooser();
        shareItem = new ShareItem(icon, name, description, shareIntent);
        this.shareItems.add(shareItem);
    }

    public Context getContext()
    {
      return this.context;
    }

    /**
     * A list of the different share items as a reference.
     *
     * @return The list of the different share items as a reference.
     */
    public ArrayList<ShareItem> getShareItems()
    {
      return this.shareItems;
    }

    /**
     * A instance of a layout inflater.
     *
     * @return A instance of a layout inflater as a reference.
     */
    public LayoutInflater getInflater()
    {
      return this.inflater;
    }

    /** {@inheritDoc} */
    @Override
    public int getCount()
    {
      return this.getShareItems().size();
    }

    /** {@inheritDoc} */
    @Override
    public Object getItem(int position)
    {
      return this.getShareItems().get(position);
    }

    /** {@inheritDoc} */
    @Override
    public long getItemId(int position)
    {
      // The id is the position itself. For example, the social-media item at position 1 has id 1.
      return position;
    }

    /** {@inheritDoc} */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
      // Manage the instance of the view.
      ShareListViewItem listItem;
      // The cast is valid because BaseAdapter reports a single view type, so ListView only hands
      // back rows this method created. The header is not recycled into here.
      if (convertView == null)
        listItem = new ShareListViewItem(this.getContext(), this.getInflater());
      else
        listItem = (ShareListViewItem)convertView;

      // Prepare the view item (attach the image, text...)
      ShareItem shareItem;
      // ListView passes positions relative to the adapter, 0 or 1 here, so header offsets do not
      // reach this lookup.
      shareItem = this.getShareItems().get(position);
      listItem.setShareItem(shareItem);

      return listItem;
    }
}

/*
 * A ListView that adds a "Share" header, fills itself from ShareListViewItemBaseAdapter, and
 * handles its own item clicks by starting the clicked row's share intent.
 */
package com.gn.android.controller.marketing.share;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gn.android.controller.ListViewHeader;

/**
 * A list view that contains several share actions.
 *
 *
 */
public class ShareListView extends ListView implements AdapterView.OnItemClickListener
{
  public ShareListView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init();
  }

  public ShareListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public ShareListView(Context context)
  {
    super(context);
    init();
  }

  private void init()
  {
    ListViewHeader headerView = new ListViewHeader(this.getContext());
    headerView.setHeaderText("Share");
    // The header is added before setAdapter because older ListView versions only allow headers
    // before an adapter is set. The header takes position 0, so the two share rows sit at
    // positions 1 and 2.
    this.addHeaderView(headerView);

    ShareListViewItemBaseAdapter adapter;
    adapter = new ShareListViewItemBaseAdapter(this.getContext());
    this.setAdapter(adapter);
    this.setOnItemClickListener(this);
  }

  /** {@inheritDoc} **/
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The instanceof check filters out clicks on the header. The item is read from the view rather
    // than from the header-shifted position.
    if(view instanceof ShareListViewItem)
    {
      ShareListViewItem listItem = (ShareListViewItem)view;
      ShareItem shareItem = listItem.getShareItem();
      if(shareItem == null)
      {
        String exceptionMsg;
        exceptionMsg  = "The share list item click could not been executed, ";
        exceptionMsg += "because the list view item does not have an share item instance.";
        throw new RuntimeException(exceptionMsg);
      }

      Intent shareIntent = shareItem.getShareIntent();
      // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an activity.
      // setFlags replaces any flags the intent already had.
      shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.getContext().startActivity(shareIntent);
    }
  }
}

/*
 * A list row that holds an optional ShareItem and, when one is set, copies its icon, name and
 * description into the SimpleListViewItem display. Each constructor starts the row with no item.
 */
package com.gn.android.controller.marketing.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.gn.android.controller.SimpleListViewItem;

public class ShareListViewItem extends SimpleListViewItem
{
    private ShareItem shareItem;

    public ShareListViewItem(Context context, LayoutInflater inflater)
    {
        super(context, inflater);
        this.setShareItem(null);
    }

    public ShareListViewItem(Context context)
    {
        super(context);
        this.setShareItem(null);
    }

    public ShareListViewItem(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.setShareItem(null);
    }

    public ShareListViewItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.setShareItem(null);
    }

    /**
     * The instance of the item that should be shown in this list view item.
     *
     * @return The instance of the share item as a reference.
     */
    public ShareItem getShareItem()
    {
        return this.shareItem;
    }

    /**
     * Passing null clears only the reference. Text and icon from a previous item stay on screen,
     * which matters when recycled rows are rebound.
     */
    public void setShareItem(ShareItem shareItem)
    {
        this.shareItem = shareItem;

        if(shareItem != null)
        {
          // The icon id is resolved through resources, so an id that does not exist throws
          // Resources.NotFoundException.
          this.setIcon(this.getContext().getResources().getDrawable(shareItem.getIcon()));
          this.setName(shareItem.getName());
          this.setDescription(shareItem.getDescription());
        }
    }
}

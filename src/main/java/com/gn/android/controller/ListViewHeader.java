/*
 * A FrameLayout that inflates a header layout into itself and shows its text in upper case while
 * keeping the text as given. Every constructor runs init, which binds the TextView before setting
 * the initial text "HEADER", because setHeaderText writes through getHeaderView.
 */
package com.gn.android.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gn.android.common.R;
import com.gn.common.exception.ArgumentNullException;

import java.util.Locale;

/**
 * A header for the list view.
 */
public class ListViewHeader extends FrameLayout
{
  private String header;
  private TextView headerView;

  public ListViewHeader(Context context)
  {
    super(context);
    init();
  }

  public ListViewHeader(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public ListViewHeader(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init();
  }

  public String getHeaderText()
  {
    return header;
  }

  public void setHeaderText(String header)
  {
    if(header == null)
      throw new ArgumentNullException();

    this.header = header;
    // Only the displayed copy is upper-cased, with Locale.US so the result does not depend on the
    // device locale; e.g. "Recent apps" is stored as given but shown as "RECENT APPS".
    getHeaderView().setText(header.toUpperCase(Locale.US));
  }

  public TextView getHeaderView()
  {
    return headerView;
  }

  public void setHeaderView(TextView headerView)
  {
    if(headerView == null)
      throw new ArgumentNullException();

    this.headerView = headerView;
  }

  private void init()
  {
    LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflater == null)
      throw new RuntimeException("The share list view could not been created, because the layout inflator could not been retrieved.");
    inflater.inflate(R.layout.listview_header, this, true);

    TextView headerView = (TextView)findViewById(R.id.listview_header);
    // setHeaderView throws ArgumentNullException if the inflated layout has no view with this id.
    setHeaderView(headerView);

    setHeaderText("HEADER");
  }
}

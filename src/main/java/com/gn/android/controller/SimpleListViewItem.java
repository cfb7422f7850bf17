/*
 * A horizontal LinearLayout that inflates a row layout into itself and exposes its icon, name and
 * description views, with setters that put a drawable or text into them. Each constructor stores a
 * LayoutInflater in the final field before calling init, because init inflates through
 * getInflator; three constructors fetch it from the context's system service, while one takes it
 * from the caller. The view setters are private and reject null, so init fails with
 * ArgumentNullException if the layout lacks any of the three ids.
 */
package com.gn.android.controller;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gn.android.common.R;
import com.gn.common.exception.ArgumentNullException;

/**
 * A simple list view item. It shows an icon, a name and a description.
 */
public class SimpleListViewItem extends LinearLayout
{
  private ImageView iconView;
  private TextView nameView;
  /**
   * Final and assigned exactly once in each constructor; a caller-supplied inflater is kept as
   * given.
   */
  private final LayoutInflater inflator;
  private TextView descriptionView;

  public SimpleListViewItem(Context context)
  {
    super(context);

    LayoutInflater inflator = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflator == null)
      throw new RuntimeException("The camera list view item not been created, because the layout inflator could not been retrieved.");
    this.inflator = inflator;

    init();
  }

  /**
   * Uses the caller's inflater instead of the system service lookup; a null inflater is rejected
   * with ArgumentNullException.
   */
  public SimpleListViewItem(Context context, LayoutInflater inflater)
  {
    super(context);

    if(inflater == null)
      throw new ArgumentNullException();
    this.inflator = inflater;

    init();
  }

  public SimpleListViewItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    LayoutInflater inflator = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflator == null)
      throw new RuntimeException("The camera list view item not been created, because the layout inflator could not been retrieved.");
    this.inflator = inflator;

    init();
  }

  /**
   * The annotation marks this constructor as targeting HONEYCOMB, the API level from which
   * LinearLayout offers this three-argument super constructor.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public SimpleListViewItem(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);

    LayoutInflater inflator = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflator == null)
      throw new RuntimeException("The camera list view item not been created, because the layout inflator could not been retrieved.");
    this.inflator = inflator;

    init();
  }

  public ImageView getIconView()
  {
    return iconView;
  }

  private void setIconView(ImageView iconView)
  {
    if(iconView == null)
      throw new ArgumentNullException();

    this.iconView = iconView;
  }

  public TextView getNameView()
  {
    return nameView;
  }

  private void setNameView(TextView nameView)
  {
    if(nameView == null)
      throw new ArgumentNullException();

    this.nameView = nameView;
  }

  private LayoutInflater getInflator()
  {
    return inflator;
  }

  public TextView getDescriptionView()
  {
    return descriptionView;
  }

  private void setDescriptionView(TextView descriptionView)
  {
    if(descriptionView == null)
      throw new ArgumentNullException();

    this.descriptionView = descriptionView;
  }

  /**
   * The public setters reject null before writing, so a row's text or icon cannot be cleared
   * through them.
   */
  public void setName(String name)
  {
    if(name == null)
      throw new ArgumentNullException();

    getNameView().setText(name);
  }

  public void setDescription(String description)
  {
    if(description == null)
      throw new ArgumentNullException();

    getDescriptionView().setText(description);
  }

  public void setIcon(Drawable drawable)
  {
    if(drawable == null)
      throw new ArgumentNullException();

    getIconView().setImageDrawable(drawable);
  }

  private void init()
  {
    setOrientation(LinearLayout.HORIZONTAL);

    LayoutInflater inflator = getInflator();
    // The two-argument inflate with a non-null root attaches the inflated views to this item, so
    // the findViewById calls below search them.
    inflator.inflate(R.layout.simple_listview_item, this);

    ImageView iconView = (ImageView)findViewById(R.id.simple_listview_item_icon);
    setIconView(iconView);

    TextView nameView = (TextView)findViewById(R.id.simple_listview_item_name);
    setNameView(nameView);

    TextView descriptionView = (TextView)findViewById(R.id.simple_listview_item_description);
    setDescriptionView(descriptionView);
  }
}

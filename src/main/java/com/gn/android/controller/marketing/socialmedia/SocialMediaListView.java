package com.gn.android.controller.marketing.socialmedia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.gn.android.controller.ListViewHeader;

/**
 * This view implementation shows a list of the app developers social media websites.
 */
public class SocialMediaListView extends ListView implements AdapterView.OnItemClickListener {

	/**
	 * The constructor.
	 * @param context The context to use.
	 * @param attrs The attribute set to use.
	 * @param defStyle The style definition resource id.
	 */
	public SocialMediaListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// All three constructors call init, so a list created in code or inflated from XML gets
		// the same header, adapter and listener.
		init();
	}
	
	/**
	 * The constructor.
	 * @param context The context to use.
	 * @param attrs The attribute set to use.
	 */
	public SocialMediaListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * The constructor.
	 * @param context The context to use.
	 */
	public SocialMediaListView(Context context) {
		super(context);
		init();
	}
	
	/** Performs the common view initialization. **/
	private void init() {
		
		// header view
		ListViewHeader header = new ListViewHeader(getContext());
		header.setHeaderText("Follow Me");
		// The header is added before setAdapter because older Android versions reject
		// addHeaderView once an adapter is set.
		addHeaderView(header);
		
		
		BaseAdapter adapter = new SocialMediaBaseAdapter(getContext());
		setAdapter(adapter);
		
		setOnItemClickListener(this);
		
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The header row also reports clicks and shifts positions by one; the type check skips the
		// header and lets the row's own page decide the target.
		if (view instanceof SocialMediaListViewItem) {
			SocialMediaListViewItem listViewItem = (SocialMediaListViewItem)view;
			listViewItem.openWebsite();
		}
		
	}

}

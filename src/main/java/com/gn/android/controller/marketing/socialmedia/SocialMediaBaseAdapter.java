/*
 * Supplies a list view with a fixed set of four social media pages, each shown as a
 * SocialMediaListViewItem row. The constructor checks the context, gets the layout inflater from
 * it and builds the page list once. After that, getCount, getItem and getView all read that same
 * list by position. getView reuses a recycled row when one is passed in, instead of creating a new
 * one.
 */
package com.gn.android.controller.marketing.socialmedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gn.android.common.R;
import com.gn.common.exception.ArgumentNullException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class SocialMediaBaseAdapter extends BaseAdapter {

	/** The context to use. **/
	private final Context context;
	
	/** The social media related pages. **/
	private final ArrayList<SocialMediaPage> pages;
	
	/** The layout inflater. **/
	private final LayoutInflater inflater;
	
	/**
	 * The constructor.
	 * @param context The context to use.
	 */
	public SocialMediaBaseAdapter(Context context) {
		super();
		
		if (context == null)
			throw new ArgumentNullException();
		
		this.context = context;
		
		
		// getContext() reads the field assigned just above, so this must stay after that
		// assignment or the inflater lookup would run on a null context.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null)
			throw new RuntimeException("The social media page adapter not been created, because the layout inflator could not been retrieved.");
		this.inflater = inflater;
		
		
			
		// MalformedURLException is checked, so a malformed literal is rethrown unchecked at 71 and
		// construction fails instead of forcing callers to handle it.
		try {

			// Insertion order fixes row order: Facebook is position 0, Twitter 1, Google+ 2 and
			// Pinterest 3.
			this.pages = new ArrayList<SocialMediaPage>();
		
			URL facebookUrl = new URL("https://facebook.com/exampledeveloper");
			SocialMediaPage facebookPage = new SocialMediaPage("Facebook", "Follow me on Facebook", R.drawable.social_media_view_facebook_icon, facebookUrl);
			this.pages.add(facebookPage);
			
			URL twitterUrl = new URL("https://twitter.com/exampledeveloper");
			SocialMediaPage twitterPage = new SocialMediaPage("Twitter", "Follow me on Twitter", R.drawable.social_media_view_twitter_icon, twitterUrl);
			this.pages.add(twitterPage);
			
			URL googlePlusUrl = new URL("https://plus.google.com/000000000000000000000");
			SocialMediaPage googlePlusPage = new SocialMediaPage("Google+", "Follow me on Google+", R.drawable.social_media_view_googleplus_icon, googlePlusUrl);
			this.pages.add(googlePlusPage);
			
			
			URL pinterestUrl = new URL("http://pinterest.com/exampledeveloper/");
			SocialMediaPage pinterestPage = new SocialMediaPage("Pinterest", "Follow me on Pinterest", R.drawable.social_media_view_pinterest_icon, pinterestUrl);
			this.pages.add(pinterestPage);
				
		}
		catch (MalformedURLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		

	}
	
	/** The context. **/
	public Context getContext() {
		return this.context;
	}
	
	/** The social media page entries. **/
	public ArrayList<SocialMediaPage> getPages() {
		return this.pages;
	}
	
	/** The layout inflater. **/
	public LayoutInflater getInflater() {
		return this.inflater;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		int result = getPages().size();
		return result;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Positions outside 0 to 3 make ArrayList throw IndexOutOfBoundsException.
		SocialMediaPage result = getPages().get(position);
		return result;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// The id is just the position, which stays consistent because no shown code changes the
		// list after construction.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SocialMediaListViewItem view;
				
		if (convertView == null) {
			view = new SocialMediaListViewItem(getContext(), getInflater());
		}
		else {
			// The cast assumes every recycled row was created by this adapter at 127.
			view = (SocialMediaListViewItem)convertView;
		}
		
		SocialMediaPage page = getPages().get(position);
		// setPage overwrites the name, description and icon, so a recycled row stops showing the
		// previous page's data.
		view.setPage(page);
		
		return view;
	}


}

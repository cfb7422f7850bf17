package com.gn.android.controller.marketing.socialmedia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.gn.android.controller.SimpleListViewItem;

/**
 * The {@link SimpleListViewItem} implementation for the social media views.
 */
public class SocialMediaListViewItem extends SimpleListViewItem {
	
	/** The page to show. **/
	private SocialMediaPage page;
	
	/**
	 * The constructor.
	 * @param context The context to use.
	 * @param inflater The inflater used to inflate the view's xml resource layout.
	 */
	public SocialMediaListViewItem(Context context, LayoutInflater inflater) {
		super(context, inflater);
		
		// A new row has no page; openWebsite throws until setPage is called with a non-null page.
		setPage(null);
	}
	
	/**
	 * The constructor.
	 * @param context The context to use.
	 */
	public SocialMediaListViewItem(Context context) {
		super(context);
		
		setPage(null);
	}
	
	/**
	 * The constructor.
	 * @param context The context to use.
	 * @param attrs The attributes to use.
	 */
	public SocialMediaListViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setPage(null);
	}
	
	/**
	 * The constructor.
	 * @param context The context to use.
	 * @param attrs The attributes to use.
	 * @param defStyle The style to use.
	 */
	public SocialMediaListViewItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		setPage(null);
	}

	/** The page to show. **/
	public SocialMediaPage getPage() {
		return this.page;
	}
	
	/** The page to show. **/
	public void setPage(SocialMediaPage page) {
		this.page = page;
		
		// Passing null clears the page reference but leaves the previously shown name, description
		// and icon in place.
		if (page != null) {
			setName(page.getName());
			setDescription(page.getDescription());
			// The page icon is a drawable resource id resolved through this view's context.
			setIcon(getContext().getResources().getDrawable(page.getIcon()));
		}
	}
	
	/** Opens the page in the web browser. **/
	public void openWebsite() {
		
		if (getPage() == null)
			throw new RuntimeException("The social media website could not been opened, because no page instance is set in the SocialMediaListViewItem.");
		
		// The java.net.URL is converted to its string form and parsed again as an Android Uri for
		// the intent.
		Uri uri = Uri.parse(getPage().getUrl().toExternalForm());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		// FLAG_ACTIVITY_NEW_TASK lets the browser start even when the row's context is not an
		// Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(intent);
			
		
	}

}

package com.gn.android.controller.marketing.socialmedia;

import com.gn.common.exception.ArgumentNullException;

import java.net.URL;

/**
 * An immutable social media page of the developer: display data and the website url.
 */
public class SocialMediaPage {

	/** The name of the page. **/
	private final String name;

	/** The description of the page. **/
	private final String description;

	/** The drawable resource id of the page icon. **/
	private final int icon;

	/** The url of the page. **/
	private final URL url;

	/**
	 * The constructor.
	 * @param name The name of the page.
	 * @param description The description of the page.
	 * @param icon The drawable resource id of the page icon.
	 * @param url The url of the page.
	 */
	public SocialMediaPage(final String name, final String description, final int icon, final URL url) {
		super();

		if (name == null)
			throw new ArgumentNullException();
		if (description == null)
			throw new ArgumentNullException();
		if (url == null)
			throw new ArgumentNullException();

		this.name = name;
		this.description = description;
		this.icon = icon;
		this.url = url;
	}

	/** The name of the page. **/
	public String getName() {
		return this.name;
	}

	/** The description of the page. **/
	public String getDescription() {
		return this.description;
	}

	/** The drawable resource id of the page icon. **/
	public int getIcon() {
		return this.icon;
	}

	/** The url of the page. **/
	public URL getUrl() {
		return this.url;
	}
}

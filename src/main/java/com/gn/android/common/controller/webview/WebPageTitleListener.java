package com.gn.android.common.controller.webview;

import android.net.Uri;
import android.webkit.WebView;

/**
 * Hears of the links that are clicked and the pages that are loaded in a web view.
 */
public interface WebPageTitleListener {
	/**
	 * Called when a page has been loaded, so its title can be read.
	 * @param view The web view that loaded the page.
	 */
	void onPageLoaded(WebView view);

	/**
	 * Called when a link has been clicked; the listener decides where it opens.
	 * @param linkWebViewClient The client that reports the click.
	 * @param uri The uri of the link.
	 */
	void onLinkClicked(LinkWebViewClient linkWebViewClient, Uri uri);
}

package com.gn.android.common.controller.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands each clicked link and each loaded page of a web view to its {@link #webPageTitleListener}.
 */
public class LinkWebViewClient extends WebViewClient {
	/** The listener that hears of the clicked links and loaded pages, or null for none. */
	public WebPageTitleListener webPageTitleListener;

	/**
	 * @param context The context of the web view; the listener opens the links.
	 */
	public LinkWebViewClient(final Context context) {
	}

	/**
	 * Hands the link to the listener, which loads or opens it; without a listener the view loads
	 * it.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		if(this.webPageTitleListener == null) {
			return false;
		}

		this.webPageTitleListener.onLinkClicked(this, Uri.parse(url));
		return true;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);

		if(this.webPageTitleListener != null) {
			this.webPageTitleListener.onPageLoaded(view);
		}
	}
}

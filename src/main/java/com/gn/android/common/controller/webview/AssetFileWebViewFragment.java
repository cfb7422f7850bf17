/*
 * Shows a Uri in a WebView and keeps the fragment title in step with it. The Uri and the WebView
 * arrive at different times, because setUriAndTitle may run before createView has built the view.
 * Both paths therefore end in loadUri, which loads only once both are present. The fragment
 * registers as its LinkWebViewClient's listener and decides in onLinkClicked where a link opens.
 * Back presses walk the page history, and the last URL survives recreation through the saved
 * state.
 */
package com.gn.android.common.controller.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.gn.android.common.IdResources;
import com.gn.android.common.LayoutResources;
import com.gn.android.common.controller.BaseFragment;
import com.gn.common.exception.NullValueException;

public class AssetFileWebViewFragment extends BaseFragment implements View.OnKeyListener, WebPageTitleListener {
	private LinearLayout layout;
	private WebView webView;

	private Uri uri;

	public AssetFileWebViewFragment() {
		setTitle("Webpage");
	}

	@Override
	protected final void onCreateFragment() {
	}

	/**
	 * Example: the activity sets the Uri while attaching, before the view exists, so this call
	 * does nothing. createView later calls it again with both set, and the page loads.
	 */
	private void loadUri() {
		final WebView webView = this.webView;
		final Uri uri = this.uri;

		if (webView != null && uri != null) {
			webView.loadUrl(uri.toString());
		}
	}

	@Override
	protected final View createView(final LayoutInflater inflater, final ViewGroup container) {
		final LinearLayout layout = (LinearLayout)inflater.inflate(LayoutResources.fragment_webview, container, false);
		if(layout == null) {
			throw new NullValueException();
		}
		this.layout = layout;

		final Context context = getActivity();
		final LinkWebViewClient linkWebViewClient = new LinkWebViewClient(context);
		linkWebViewClient.webPageTitleListener = this;

		final WebView webView = (WebView) layout.findViewById(IdResources.fragment_asset_file_webview);
		// Transparent, so the layout's background shows behind the page.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setOnKeyListener(this);
		webView.setWebViewClient(linkWebViewClient);
		if(webView == null) {
			throw new NullValueException();
		}
		this.webView = webView;

		loadUri();

		return layout;
	}

	@Override
	protected final void onDestroyFragment() {
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the page actually shown, which can differ from the first Uri after link clicks or
		// back navigation.
		final String lastURL = webView.getUrl();
		outState.putString("lastURL", lastURL);
	}

	@Override
	public final void onViewStateRestored(final Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if(savedInstanceState != null) {
			final String lastURLString = savedInstanceState.getString("lastURL");

			if(lastURLString != null) {
				final Uri lastURL = Uri.parse(lastURLString);
				// Reloads that page but keeps the current title, so the title does not change on
				// restore.
				setUriAndTitle(lastURL, getTitle());
			}
		}
	}

	public final void setUriAndTitle(final Uri uri, final String title) {
		if(uri == null) {
			throw new NullValueException();
		}
		if(title == null) {
			throw new NullValueException();
		}

		this.uri = uri;
		setTitle(title);

		loadUri();
	}

	@Override
	public final void onPageLoaded(final WebView view) {
		final String currentTitle = getTitle();

		// The page's own title is used only when no title was given, as happens when the activity
		// received none.
		if(currentTitle.isEmpty()) {
			final String newTitle = view.getTitle();
			setTitle(newTitle);
		}
	}

	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		boolean handled = false;
		final WebView webView = this.webView;

		// Back is consumed only while the view has history. Otherwise it falls through to default
		// handling. Key down and key up are both consumed; only key up goes back, once a press.
		if (v.getId() == webView.getId() && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				webView.goBack();
			}
			handled = true;
		}

		return handled;
	}

	@Override
	public final void onLinkClicked(final LinkWebViewClient linkWebViewClient, final Uri uri) {
		if(linkWebViewClient == null) {
			throw new NullValueException();
		}
		if(uri == null) {
			throw new NullValueException();
		}

		final Context context = getActivity();
		final String scheme = uri.getScheme();

		// File links stay inside this view, such as another bundled page. Every other scheme, for
		// example https or mailto, is handed to an external app with ACTION_VIEW.
		if(scheme.equals("file")) {
			final String uriString = uri.toString();
			webView.loadUrl(uriString);
		} else {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(uri);
			context.startActivity(intent);
		}
	}
}

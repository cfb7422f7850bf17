/*
 * Tests the screen that shows a bundled web page in a fragment, driven through Robolectric
 * shadows. Each test launches the screen through its own static start method, so the extras the
 * screen reads come from the production launch. The tests call the web view client's callbacks and
 * the fragment's key handler directly, then check the loaded URL, the title and any started
 * activity. The last test checks input rejection: a null uri throws, and a blank URL ends in the
 * bug report dialog.
 */
package com.gn.android.common.controller.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.gn.android.common.IdResources;
import com.gn.android.controller.dialog.BugReportDialog;
import com.gn.common.exception.NullValueException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The asset web page screen and its fragment. */
@RunWith(RobolectricTestRunner.class)
public class AssetFileWebViewActivityTest {
	/**
	 * The launch page; it is also pushed as the oldest history entry in the back-key test.
	 */
	private static final String PAGE = "file:///android_asset/webpages/references/library-references.html";

	/**
	 * Builds a caller activity and lets the static start send its intent. The screen is then built
	 * from that captured intent and run through setup, so the extras match a real launch.
	 */
	private static ActivityController<AssetFileWebViewActivity> start(final String title) {
		final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		AssetFileWebViewActivity.start(Uri.parse(PAGE), title, caller);
		final Intent intent = shadowOf(caller).getNextStartedActivity();
		return Robolectric.buildActivity(AssetFileWebViewActivity.class, intent).setup();
	}

	/**
	 * The fragment is found by the tag "webview"; if it was added under another tag this returns
	 * null.
	 */
	private static AssetFileWebViewFragment fragment(final FragmentActivity activity) {
		return (AssetFileWebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("webview");
	}

	/**
	 * The fragment's web view is looked up by its id from the screen's view hierarchy.
	 */
	private static WebView webView(final FragmentActivity activity) {
		return (WebView) activity.findViewById(IdResources.fragment_asset_file_webview);
	}

	@Test
	public void showsPageWithTitleAndOpensLinks() {
		final AssetFileWebViewActivity activity = start("").get();
		final WebView webView = webView(activity);
		final ShadowWebView shadowWebView = shadowOf(webView);
		assertEquals(PAGE, shadowWebView.getLastLoadedUrl());
		// No dialog yet shows the launch did not reach the error path that the last test checks.
		assertEquals(null, ShadowDialog.getLatestDialog());

		// an empty title takes the loaded page's title
		shadowWebView.getWebViewClient().onPageFinished(webView, PAGE);
		assertEquals(webView.getTitle(), fragment(activity).getTitle());

		final String fileLink = "file:///android_asset/webpages/changelog.html";
		// A file link is consumed (true) and loaded in the same web view, and no activity is
		// started for it.
		assertTrue(shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, fileLink));
		assertEquals(fileLink, shadowWebView.getLastLoadedUrl());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		// A link with any other scheme goes out as an ACTION_VIEW intent, and the web view keeps
		// the file page it had.
		shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.com/page");
		final Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/page", view.getDataString());
		assertEquals(fileLink, shadowWebView.getLastLoadedUrl());
	}

	@Test
	public void givenTitleStaysAndBackWalksHistory() {
		final AssetFileWebViewActivity activity = start("References").get();
		final WebView webView = webView(activity);
		final AssetFileWebViewFragment fragment = fragment(activity);
		shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
		// A non-empty title passed at launch wins over the page title.
		assertEquals("References", fragment.getTitle());

		final String changelog = "file:///android_asset/webpages/changelog.html";
		// Three history entries let two back presses step from the license page to the changelog
		// and then to PAGE.
		shadowOf(webView).pushEntryToHistory(PAGE);
		shadowOf(webView).pushEntryToHistory(changelog);
		shadowOf(webView).pushEntryToHistory("file:///android_asset/webpages/legal-texts/license.html");
		final KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		final KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		// one press, key down and up, goes one page back
		assertTrue(fragment.onKey(webView, KeyEvent.KEYCODE_BACK, down));
		assertTrue(fragment.onKey(webView, KeyEvent.KEYCODE_BACK, up));
		assertEquals(changelog, webView.getUrl());
		fragment.onKey(webView, KeyEvent.KEYCODE_BACK, down);
		fragment.onKey(webView, KeyEvent.KEYCODE_BACK, up);
		assertEquals(PAGE, webView.getUrl());
		// At the oldest entry, key down is not consumed, so the activity's own back handling can
		// run.
		assertFalse(fragment.onKey(webView, KeyEvent.KEYCODE_BACK, down));
	}

	@Test
	public void shownUrlSurvivesRecreation() {
		final ActivityController<AssetFileWebViewActivity> controller = start("References");
		final WebView webView = webView(controller.get());
		final String fileLink = "file:///android_asset/webpages/changelog.html";
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, fileLink);

		// Recreation rebuilds the activity and fragment, and the new web view must reload the
		// followed link, not the launch URL PAGE.
		controller.recreate();
		assertEquals(fileLink, shadowOf(webView(controller.get())).getLastLoadedUrl());
	}

	@Test
	public void nullArgumentsThrowAndBlankUriFailsIntoErrorDialog() {
		try {
			// The null uri must throw before any intent is sent; fail only runs if nothing was
			// thrown.
			AssetFileWebViewActivity.start(null, "", RuntimeEnvironment.getApplication());
			fail("a null uri must throw");
		} catch (final NullValueException expected) {
		}

		// The intent is built by hand with the raw extra keys, because a blank URL has to reach
		// the screen itself. A single space is expected to end in a BugReportDialog rather than a
		// page load.
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssetFileWebViewActivity.class);
		intent.putExtra("WebpageTitle", "Title");
		intent.putExtra("WebpageURL", " ");
		Robolectric.buildActivity(AssetFileWebViewActivity.class, intent).setup();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BugReportDialog);
	}
}

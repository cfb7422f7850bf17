/*
 * Launches the app's launcher activity under Robolectric and walks, screen by screen, the chain of
 * activities it starts for a result, printing each screen's class, visible texts, loaded pages and
 * showing dialog to standard output. The start method keeps one parent activity: it takes the next
 * activity the parent started for a result, builds and prints it, and clicks a visible Accept or
 * OK button if there is one. The child's result is then handed back to the parent so the parent
 * can go on. Nothing is asserted; the output is the result.
 */
package com.gn.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host (README: "Start the app"): launches the manifest's MAIN/LAUNCHER
 * activity, follows the screens it opens as a new user would (Accept, OK) and prints each screen's
 * class and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		// The launch intent is resolved from the manifest's MAIN/LAUNCHER entry and carries an
		// explicit component, which classOf turns into the activity class to build.
		final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup drives the activity through creation to resume, so its views and any dialog it
		// opens exist before they are printed.
		final Activity activity = Robolectric.buildActivity(classOf(launch), launch).setup().get();
		print(activity);
		Activity parent = activity;
		// The walk stops after 10 screens at most, or earlier when the parent starts nothing more
		// for a result.
		for (int screen = 0; screen < 10; screen++) {
			// Only activities started for a result are followed; this call takes the entry off the
			// shadow's queue, so each one is seen once.
			final ShadowActivity.IntentForResult next = shadowOf(parent).getNextStartedActivityForResult();
			if (next == null) {
				break;
			}
			final Activity child = Robolectric.buildActivity(classOf(next.intent), next.intent).setup().get();
			print(child);
			final Button button = findButton(child.getWindow().getDecorView(), "Accept", "OK");
			// Without a matching button the child becomes the parent, so the walk follows what the
			// child itself starts next.
			if (button == null) {
				parent = child;
				continue;
			}
			button.performClick();
			final ShadowActivity shadow = shadowOf(child);
			// Delivers the child's result code and intent to the parent's onActivityResult, as the
			// framework would after the child finishes.
			shadowOf(parent).receiveResult(next.intent, shadow.getResultCode(), shadow.getResultIntent());
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(final Intent intent) {
		try {
			// The intent must name an explicit component; the class is loaded by that name and
			// cast without a check, hence the suppressed warning.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (final ClassNotFoundException ex) {
			throw new RuntimeException(ex);
		}
	}

	private static void print(final Activity activity) {
		System.out.println("== " + activity.getClass().getName());
		printTexts(activity.getWindow().getDecorView(), "   ");
		// The latest dialog is not tied to this activity; it is printed only while it is still
		// showing.
		final Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("   dialog:");
			printTexts(dialog.getWindow().getDecorView(), "     ");
		}
	}

	private static void printTexts(final View view, final String indent) {
		// isShown also checks the ancestors, so a hidden view and its whole subtree are skipped.
		if (!view.isShown()) {
			return;
		}
		// Empty text views are left out; a WebView has no child views for its content, so its last
		// loaded URL is printed instead.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		} else if (view instanceof WebView) {
			System.out.println(indent + "[page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
		}
		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i), indent);
			}
		}
	}

	private static Button findButton(final View view, final String... texts) {
		// Searches depth first and returns the first shown button whose text equals one of the
		// given texts exactly.
		if (view instanceof Button && view.isShown()) {
			for (final String text : texts) {
				if (text.contentEquals(((Button) view).getText())) {
					return (Button) view;
				}
			}
		}
		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				final Button button = findButton(group.getChildAt(i), texts);
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}
}

// Stand-in for the Tap for Tap app wall: no ad network here; only its listener type is used.
package com.tapfortap;

/**
 * A full screen list of advertised apps. Nothing creates one here.
 */
public final class AppWall {

	/**
	 * Receives the events of an app wall.
	 */
	public interface AppWallListener {

		/** The app wall was closed. */
		void appWallOnDismiss(AppWall appWall);

		/** No app wall came; the throwable may be null. */
		void appWallOnFail(AppWall appWall, String reason, Throwable throwable);

		/** An app wall came. */
		void appWallOnReceive(AppWall appWall);

		/** The app wall is shown. */
		void appWallOnShow(AppWall appWall);

		/** The app wall was tapped. */
		void appWallOnTap(AppWall appWall);
	}

	private AppWall() {
	}
}

package com.gn.android.model.screen;

/**
 * The orientations of the screen. SQUARE is a screen whose width equals its height.
 */
public enum ScreenOrientationType {
	PORTRAIT,
	PORTRAIT_REVERSE,
	LANDSCAPE,
	LANDSCAPE_REVERSE,
	SQUARE
}

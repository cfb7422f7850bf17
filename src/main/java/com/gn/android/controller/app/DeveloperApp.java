/*
 * Describes one app for the developer apps listing: a package handled by App plus drawable ids for
 * a teaser and a banner, an importance rank and two pro flags, all fixed at construction.
 * loadTeaser and loadBanner turn these ids into drawables through the context held by App.
 */
package com.gn.android.controller.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.gn.android.model.app.App;

public class DeveloperApp extends App {
	
	/**
	 * Sort key for RankedDeveloperAppsList, where a lower value is placed earlier; it is never
	 * negative.
	 */
	private final int importanceRank;
	
	private final int teaserResourceId;
	
	private final int bannerResourceId;
	
	private final boolean isProVersion;
	
	private final boolean isProVersionOfThisApp;

	public DeveloperApp(Context context, String packageName, int teaserResourceId, int bannerResourceId, int importanceRank, boolean isProVersion, boolean isProVersionOfThisApp) {
		super(context, packageName);
		
		this.teaserResourceId = teaserResourceId;
		this.bannerResourceId = bannerResourceId;
		
		// Zero is accepted and only negative ranks are refused; the check runs after super has
		// already been called with the package name.
		if (importanceRank < 0) {
			throw new IllegalArgumentException("The developer app instance could not been created, because the passed importance rank is invalid.");
		}
		this.importanceRank = importanceRank;
		this.isProVersion = isProVersion;
		this.isProVersionOfThisApp = isProVersionOfThisApp;
	}

	public int getTeaserResourceId() {
		return this.teaserResourceId;
	}
	
	public int getImportanceRank() {
		return importanceRank;
	}

	public int getBannerResourceId() {
		return bannerResourceId;
	}
	
	public boolean isProVersion() {
		return isProVersion;
	}
	
	public boolean isProVersionOfThisApp() {
		return isProVersionOfThisApp;
	}
	
	public Drawable loadTeaser() {
		return getContext().getResources().getDrawable(this.getTeaserResourceId());
	}

	public Drawable loadBanner() {
		return getContext().getResources().getDrawable(this.getBannerResourceId());
	}

	/**
	 * Mixes the banner id, rank and teaser id in that order; for MockDeveloperApp, whose ids and
	 * rank are 0, it yields ((31+0)*31+0)*31+0 = 29791.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bannerResourceId;
		result = prime * result + importanceRank;
		result = prime * result + teaserResourceId;
		return result;
	}

	/**
	 * Compares the same three fields as hashCode, so equal objects hash alike; the package name
	 * and the pro flags take no part.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		DeveloperApp other = (DeveloperApp) obj;
		if (bannerResourceId != other.bannerResourceId) {
			return false;
		}
		if (importanceRank != other.importanceRank) {
			return false;
		}
		if (teaserResourceId != other.teaserResourceId) {
			return false;
		}
		return true;
	}
	
}

/*
 * Hands out the list's banners once each, in list order, and keeps the position of the last banner
 * returned.
 */
package com.gn.android.controller.ad.scheduler;

import android.content.Context;

import com.gn.android.controller.ad.BannerList;
import com.gn.android.controller.ad.BannerView;

import java.util.List;

public class SequentialBannerScheduler extends BannerScheduler {

	private int currentIndex;

	public int getCurrentIndex() {
		return currentIndex;
	}

	private void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public SequentialBannerScheduler(Context context, BannerList banners) {
		super(context, banners);
		
		// Starting at -1 makes the first call return index 0. With an empty list, hasNext is false
		// from the start.
		setCurrentIndex(-1);
	}

	@Override
	public boolean hasNext() {
		// For example, with 3 banners this is true at -1, 0 and 1, and false once index 2 has been
		// returned.
		return getCurrentIndex() < getBanners().getBanners().size() - 1;
	}

	@Override
	public BannerView getNextBanner() {
		int index = getCurrentIndex();
		List<BannerView> list = getBanners().getBanners();

		if (hasNext()) {
			index++;
			setCurrentIndex(index);
			BannerView banner = list.get(index);

			return banner;
		} else {
			throw new RuntimeException("The next banner could not been retrieved, because there are no banners left.");
		}
	}

}

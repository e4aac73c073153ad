/*
 * Page listener for ImagePagerActivity. It copies the selected position into the activity's
 * currentPosition and its pageNumber label, and leaves the scroll callbacks empty.
 */
package com.lz.activity.nanjing.activity;

import android.support.v4.view.ViewPager;

/**
 * Shows "n/N" for the page selected and keeps its position.
 */
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
	final ImagePagerActivity activity;

	ImagePageChangeListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
		// Positions start at zero, so the first of 5 pages shows "1/5". The total is read from the
		// pager's adapter on each selection.
		activity.pageNumber.setText((position + 1) + "/" + activity.pager.getAdapter().getCount());
	}
}

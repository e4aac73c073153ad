/*
 * Passes the ViewPager's page selection to the BannerFragment's DotView so the highlighted dot
 * follows the shown page; scroll events are ignored.
 */
package com.lz.activity.nanjing.tabpage;

import android.support.v4.view.ViewPager;

/**
 * Moves the banner's current dot to the page shown.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final BannerFragment fragment;

	BannerPageChangeListener(BannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The pager index becomes the dot index, so the dot count must match the pager's page
		// count.
		fragment.dotView.setCurrentPosition(position);
	}
}

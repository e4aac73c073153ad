/*
 * Asks the owner's tab indicator to re-check its scroll state on every pager scroll step. Page
 * selection and scroll-state changes are ignored.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final TabPageFragment owner;
	TabPageChangeListener(TabPageFragment owner){
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		owner.indicator.checkScrollState();
	}

	@Override
	public void onPageSelected(int position) {

	}
}

package com.lz.activity.nanjing.tabpage.cms;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final TabPageFragment owner;
	TabPageChangeListener(TabPageFragment owner){
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		owner.indicator.checkScrollState();
	}

	@Override
	public void onPageSelected(int arg0) {

	}
}

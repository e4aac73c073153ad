/*
 * Shows or hides the owner's left and right arrows based on where the tab indicator says its
 * scroll stopped. At the right end only the left arrow shows, at the left end only the right
 * arrow, in between both, and with no scroll neither.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.view.View;

import com.lz.activity.nanjing.view.IndicatorScrollListener;

class TabScrollListener implements IndicatorScrollListener {
	final TabPageFragment owner;
	TabScrollListener(TabPageFragment owner){
		this.owner = owner;
	}
	@Override
	public void onScrolledToRight()
	{
		owner.leftArrow.setVisibility(View.VISIBLE);
		owner.rightArrow.setVisibility(View.GONE);
	}

	@Override
	public void onScrolledMiddle()
	{
		owner.leftArrow.setVisibility(View.VISIBLE);
		owner.rightArrow.setVisibility(View.VISIBLE);
	}

	@Override
	public void onScrolledToLeft() {
		owner.leftArrow.setVisibility(View.GONE);
		owner.rightArrow.setVisibility(View.VISIBLE);
	}

	@Override
	public void onNoScroll() {

		owner.leftArrow.setVisibility(View.GONE);
		owner.rightArrow.setVisibility(View.GONE);
	}
}

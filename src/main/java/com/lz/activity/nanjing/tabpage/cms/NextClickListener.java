/*
 * Scrolls the owner's tab indicator to the next tab when the attached view is clicked, passing
 * that view along.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.view.View;
import android.view.View.OnClickListener;

class NextClickListener implements OnClickListener {
	final TabPageFragment owner;
	NextClickListener(TabPageFragment owner){
		this.owner = owner;
	}



	@Override
	public void onClick(View v)
	{
		owner.indicator.scrollToNext(v);
	}
}

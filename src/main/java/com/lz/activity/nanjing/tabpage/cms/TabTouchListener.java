/*
 * Asks the indicator to re-check its scroll state when a finger lifts from it. It returns false so
 * the indicator still handles the touch itself.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class TabTouchListener implements OnTouchListener {
	final TabPageFragment owner;
	TabTouchListener(TabPageFragment owner){
		this.owner = owner;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event){
		if (event.getAction()==MotionEvent.ACTION_UP)
			owner.indicator.checkScrollState();
		return false;
	}
}

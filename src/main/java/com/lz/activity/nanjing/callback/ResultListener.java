package com.lz.activity.nanjing.callback;

/**
 * Implemented by activities whose fragments set the title.
 */
public interface ResultListener {

	/**
	 * The fragment's title (a String) for the activity to show.
	 */
	void onTitleUpdated(Object msg);
}

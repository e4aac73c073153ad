package com.lz.activity.nanjing.view;

/**
 * Told by TabPageIndicator.checkScrollState where the tab strip stands.
 */
public interface IndicatorScrollListener {

	/** scrolled to the right end */
	void onScrolledToRight();

	/** somewhere between the two ends */
	void onScrolledMiddle();

	/** at the left end, with more to the right */
	void onScrolledToLeft();

	/** all tabs fit, nothing to scroll */
	void onNoScroll();
}

package com.renbevel.library.core.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

/**
 * Header of a list that sits in an outer ViewPager. It holds no pictures of its own, so it takes
 * no height.
 */
public class AutoGalleryWithViewPager extends FrameLayout {

	/** The pager the list's page lives in. */
	private ViewPager mPager;

	public AutoGalleryWithViewPager(Context context) {
		super(context);
	}

	public void setmPager(ViewPager pager) {
		this.mPager = pager;
	}
}

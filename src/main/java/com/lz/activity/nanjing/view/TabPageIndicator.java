/*
 * A horizontal scroll view holding a LinearLayout with one TextView tab per pager page.
 * setViewPager registers the indicator as a page listener and builds the tabs. Page events then
 * select and centre the matching tab and are passed on to the optional pageListener. Each layout
 * or scroll change reports the strip's position to the optional IndicatorScrollListener.
 * notifyDataSetChanged must be called again whenever the adapter's pages change.
 */
package com.lz.activity.nanjing.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.activity.nanjing.R;

/**
 * Scrollable strip of tabs for a ViewPager, one TextView per page title. Tapping a tab selects
 * its page; the selected tab is drawn in the menu colour and scrolled into the middle.
 */
public class TabPageIndicator extends HorizontalScrollView implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * The scroll view's only child. Its children are the tabs, and each child index equals its
	 * page index.
	 */
	private final LinearLayout tabLayout;
	private ViewPager pager;
	private ViewPager.OnPageChangeListener pageListener;
	private IndicatorScrollListener scrollListener;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager view) {
		pager = view;
		// addOnPageChangeListener adds rather than replaces, so other listeners on the pager keep
		// working.
		pager.addOnPageChangeListener(this);
		// Builds the tabs at once, so the adapter should be set on the pager before this call;
		// with no adapter the strip is empty.
		notifyDataSetChanged();
	}

	/** The listener hears the pager's events after the indicator. */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageListener = listener;
	}

	public void setOnScrollStopListener(IndicatorScrollListener listener) {
		scrollListener = listener;
	}

	/** Rebuilds the tabs from the pager adapter's page titles. */
	public void notifyDataSetChanged() {
		// All tabs are discarded and rebuilt, so any state held by a tab is lost on each call.
		tabLayout.removeAllViews();
		PagerAdapter adapter = pager == null ? null : pager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		// 12dp of horizontal padding: at a density of 2.0 that is 24px on each side.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			// The tag holds the page index that onClick reads back.
			tab.setTag(Integer.valueOf(i));
			tab.setOnClickListener(this);
			tabLayout.addView(tab, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		if (count > 0) {
			// Reapplies the selection colours and the centring for the pager's current page.
			selectTab(pager.getCurrentItem());
		}
		requestLayout();
	}

	public void scrollToNext(View view) {
		// Scrolls by the width of the first tab, so with tabs of different widths one step may not
		// land on a tab edge.
		smoothScrollBy(tabWidth(), 0);
	}

	public void scrollToPrevious(View view) {
		smoothScrollBy(-tabWidth(), 0);
	}

	/** Tells the scroll listener whether the strip can scroll and which end it is at. */
	public void checkScrollState() {
		if (scrollListener == null) {
			return;
		}
		// max is the farthest scroll position: the content width minus the visible width. For
		// example, 900px of tabs in a 600px view give a max of 300: scrollX 0 reports left, 300
		// reports right and 150 reports middle. 500px of tabs give a max of -100 and onNoScroll.
		int max = tabLayout.getWidth() - getWidth();
		if (max <= 0) {
			scrollListener.onNoScroll();
		} else if (getScrollX() <= 0) {
			scrollListener.onScrolledToLeft();
		} else if (getScrollX() >= max) {
			scrollListener.onScrolledToRight();
		} else {
			scrollListener.onScrolledMiddle();
		}
	}

	private int tabWidth() {
		return tabLayout.getChildCount() == 0 ? 0 : tabLayout.getChildAt(0).getWidth();
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabLayout.getChildAt(i);
			// Every tab gets its selected state and colour: the menu colour for the chosen tab and
			// grey for the rest.
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? getResources().getColor(
					R.color.menuactivite) : Color.GRAY);
		}
		// getChildAt returns null for an index out of range, so a position with no tab only
		// changes the colours.
		View tab = tabLayout.getChildAt(position);
		if (tab != null) {
			// Centres the tab by taking its left edge minus half the spare width. For example, a
			// tab at left 400 and width 100 in a 600px view scrolls to 150, so the tab sits at
			// 250–350 on screen.
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Rechecked after layout so that the listener hears the state once the tab widths are
		// known.
		checkScrollState();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		checkScrollState();
	}

	@Override
	public void onClick(View v) {
		// When the page changes, setCurrentItem leads to onPageSelected, which highlights the tab.
		pager.setCurrentItem(((Integer) v.getTag()).intValue());
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (pageListener != null) {
			pageListener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The indicator updates itself first and then forwards the event, so pageListener sees the
		// tab already selected.
		selectTab(position);
		if (pageListener != null) {
			pageListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageListener != null) {
			pageListener.onPageScrollStateChanged(state);
		}
	}
}

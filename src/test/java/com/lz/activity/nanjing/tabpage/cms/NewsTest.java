/*
 * Drives the news tab (tab 1) and the article screens against the server object. open builds
 * WelcomeActivity, shows the tab and returns the TabPageFragment tagged newsMainFragment, whose
 * indicator strip, arrows and pager the tests read. newsTab starts offline and brings the channels
 * in through a connectivity broadcast. channelList pages, refreshes and reloads a channel list,
 * and articleDetail opens FragmentContentActivity by news id.
 */
package com.lz.activity.nanjing.tabpage.cms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.*;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lz.activity.nanjing.*;
import com.lz.activity.nanjing.activity.WelcomeActivity;
import com.lz.activity.nanjing.db.bean.QingChannelNews;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs views with Robolectric's native graphics rather than its legacy stubs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTest extends AppTestBase {

	WelcomeActivity m;

	TabPageFragment open() {
		m = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		m.showTab(1);
		m.getSupportFragmentManager().executePendingTransactions();
		return (TabPageFragment) m.getSupportFragmentManager().findFragmentByTag("newsMainFragment");
	}

	/** Titles missed offline load when the network returns; the strip follows arrows and pager. */
	@Test
	@Config(qualifiers = "w120dp")
	public void newsTab() {
		// Points requests at an unreachable port so the first channel request fails; the finally
		// block restores the real server for everything after.
		System.setProperty("nanjing.server", "http://localhost:1");
		TabPageFragment f;
		try {
			f = open();
			// Waits until RequestManager logs a message mentioning Channels, the sign that the
			// failed request has been handled.
			settle(() -> ShadowLog.getLogsForTag("RequestManager").stream().anyMatch(l -> l.msg.contains("Channels")));
		} finally {
			System.setProperty("nanjing.server", server.url());
		}
		// The connectivity broadcast makes the tab try again and load the three channel titles.
		m.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		assertTrue(settle(() -> texts(f.indicator).equals("科技前沿\n健康养生\n生活百科\n")));
		String s = "";
		for (int i = 0; i < 5; i++) {
			settle(() -> true);
			s += " " + f.leftArrow.getVisibility() + f.rightArrow.getVisibility();
			(i < 3 ? f.rightArrow : f.leftArrow).performClick();
		}
		// Each pair is the left then the right visibility, where 0 is visible and 8 is gone: at
		// the start only the right arrow shows, after three right clicks only the left shows, and
		// one left click shows both.
		assertEquals(" 80 00 00 08 00", s);
		// The third title in the strip; tapping it moves the pager to item 2 and marks the title
		// selected.
		View t = ((ViewGroup) f.indicator.getChildAt(0)).getChildAt(2);
		t.performClick();
		assertEquals(2, ((android.support.v4.view.ViewPager) f.getView().findViewById(R.id.pager)).getCurrentItem());
		assertTrue(t.isSelected());
	}

	/** 15 news, 3 more at the end, a pull refreshes, a tap opens the news; a second start shows the 18. */
	@Test
	public void channelList() {
		View v = open().getView();
		assertTrue(settle(() -> v.findViewById(R.id.newschannel_list) != null));
		PullToRefreshListView p = v.findViewById(R.id.newschannel_list);
		ListView l = p.getRefreshableView();
		assertTrue(settle(() -> l.getCount() > 9));
		int h = l.getHeaderViewsCount(), n = l.getCount() - l.getFooterViewsCount();
		// 15 rows lie between the header and footer views.
		assertEquals(15, n - h);
		// Reporting the last row as visible and then the idle state loads the next page of 3.
		p.onScroll(l, 0, n, n);
		p.onScrollStateChanged(l, 0);
		assertTrue(settle(() -> l.getCount() - l.getFooterViewsCount() == n + 3));
		assertEquals("专家解读北斗导航新进展", ((QingChannelNews) l.getItemAtPosition(n + 2)).getTitle());
		for (int y = 0; y <= 300; y += 20) {
			// Presses at y 0, moves every 20 pixels and releases at 300, a pull long enough to
			// start refreshing.
			p.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 0 ? 0 : y == 300 ? 1 : 2, 50, y, 0));
		}
		assertTrue(p.isRefreshing());
		assertTrue(settle(() -> !p.isRefreshing()));
		// Position h is the first news row, which opens PageDetailActivity with that news as the
		// favourite extra.
		l.performItemClick(null, h, 0);
		Intent i = shadowOf(m).getNextStartedActivity();
		assertTrue(i.getComponent().getClassName().endsWith(".PageDetailActivity"));
		assertEquals("走进人工智能：原理一点通", ((QingChannelNews) i.getParcelableExtra("favourite")).getTitle());
		ListAdapter shown = l.getAdapter(); // a first load again, as on the app's second start: each stored item once
		for (Object c : m.getSupportFragmentManager().getFragments()) {
			if (c instanceof ChannelListFragment) ((ChannelListFragment) c).requestList();
		}
		// Asking for the list again builds a new adapter with the same n + 3 rows, so stored items
		// are not doubled.
		assertTrue(settle(() -> l.getAdapter() != shown) && l.getCount() - l.getFooterViewsCount() == n + 3);
	}

	FragmentContentActivity detail(String id) {
		Intent i = new Intent().putExtra("newsid", id).putExtra("channelId", "1").putExtra("name", "").putExtra("type", 0);
		return Robolectric.buildActivity(FragmentContentActivity.class, i).setup().get();
	}

	/** An article's title, paper, date and content; the no-data text for a missing one. */
	@Test
	public void articleDetail() {
		// 101 is a stored article; 9 has no data.
		FragmentContentActivity a = detail("101"), b = detail("9");
		assertTrue(settle(() -> a.titleView.length() > 0));
		assertEquals("社区食堂开张迎客\n社区周报\n2016-07-01\n", texts((View) a.titleView.getParent()));
		// The content is loaded as HTML that holds the article's image url on the server.
		assertTrue(shadowOf(a.webView).getLastLoadDataWithBaseURL().data.contains(server.url() + "/img/article101.png"));
		assertTrue(settle(() -> texts(b.loadingBar).contains("暂无数据或网络连接失败")));
	}
}

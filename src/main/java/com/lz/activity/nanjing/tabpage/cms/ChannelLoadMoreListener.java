/*
 * Loads more items when the list's last row becomes visible. It reads the start value of the last
 * news item shown and sends it, URL-encoded, with a size of 15 to the load-more endpoint through
 * the owning fragment.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.core.util.UrlBuilder;
import com.lz.activity.nanjing.db.bean.QingChannelNews;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

class ChannelLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final ChannelListFragment owner;
	ChannelLoadMoreListener(ChannelListFragment owner){
		this.owner = owner;
	}
	@Override
	public void onLastItemVisible() {
		if(ChannelListFragment.refreshEnabled) {
			owner.pullList.getLoadingLayoutProxy().setLastUpdatedLabel("");
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) owner.listView.getAdapter();
			// A missing or empty list has no last item to page from, so the pull indicator is
			// closed and nothing is requested.
			if(owner.listView.getAdapter() == null || adapter.getWrappedAdapter().isEmpty())
			{
				owner.pullList.onRefreshComplete();
				return;
			}
			// The count comes from the wrapped adapter, which excludes the gallery header, so
			// count-1 is the last news item.
			QingChannelNews lastnews = (QingChannelNews) adapter.getWrappedAdapter().getItem(adapter.getWrappedAdapter().getCount()-1);
			List<String> params = new ArrayList<String>();
			params.add(Long.toString(owner.channelId));
			params.add("15");
			params.add(URLEncoder.encode(lastnews.getStartValue()));
			String url = UrlBuilder.build("/appNJ/queryNewsesMoreAction.action?channelId=#&size=#&start=#",params);
			owner.request(url, ChannelLoadType.channel_LoadMore);
		}
	}
}

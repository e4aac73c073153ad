/*
 * Handles pull-to-refresh on a channel list. It sends the start value of the first news item,
 * URL-encoded, with a size of 10 to the refresh endpoint. If the list has no data, it shows a
 * message and requests the first page again instead.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.core.util.UrlBuilder;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.QingChannelNews;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

class ChannelRefreshListener implements PullToRefreshBase.OnRefreshListener {
	
	final ChannelListFragment owner;
	
	ChannelRefreshListener(ChannelListFragment owner){
		this.owner = owner;
	}
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		if(ChannelListFragment.refreshEnabled) {
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) owner.listView.getAdapter();
			owner.pullList.getLoadingLayoutProxy().setLastUpdatedLabel("");
			// With no data there is no first item to anchor on. The user is told, the pull
			// indicator is closed, and the initial 15-item request is repeated.
			if(adapter == null || adapter.getWrappedAdapter() == null || adapter.getWrappedAdapter().isEmpty())
			{
				ToastUtil.show(owner.context,R.string.noDatasError);
				owner.pullList.onRefreshComplete();
				owner.requestList();
				
				return;
			}
			// Index 0 of the wrapped adapter is the top news item, because the gallery header is
			// not part of that adapter.
			QingChannelNews firstnews = (QingChannelNews) adapter.getWrappedAdapter().getItem(0);
			List<String> params = new ArrayList<String>();
			params.add(Long.toString(owner.channelId));
			params.add("10");
			params.add(URLEncoder.encode(firstnews.getStartValue()));
			String url = UrlBuilder.build("/appNJ/queryNewsesRefreshAction.action?channelId=#&size=#&start=#",params);
			owner.request(url, ChannelLoadType.channel_refresh);
		}
	}
}

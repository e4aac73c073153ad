/*
 * When the last row becomes visible and no load is running, starts a ConsensusDataLoader in
 * load-more mode for 5 items, anchored on the last item's load-more key.
 */
package com.lz.activity.nanjing.tabpage;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.db.bean.HotConsensus;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final ChannelListFragment owner;

	LoadMoreListener(ChannelListFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public void onLastItemVisible() {
		if (owner.canLoad) {
			owner.pullToRefreshList.getLoadingLayoutProxy().setLastUpdatedLabel("");
			// Casting here requires the list's adapter to be a HeaderViewListAdapter; the
			// ConsensusAdapter is the one it wraps.
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) owner.listView.getAdapter();
			// With no items there is no anchor, so the spinner is stopped and nothing loads.
			if (owner.listView.getAdapter() == null || adapter.getWrappedAdapter().isEmpty()) {
				owner.pullToRefreshList.onRefreshComplete();
				return;
			}
			HotConsensus lastItem = (HotConsensus) adapter
					.getWrappedAdapter().getItem(adapter
							.getWrappedAdapter().getCount() - 1);
			new TaskRunner(new ConsensusDataLoader(owner, null,
					ChannelLoadType.channel_LoadMore, 5, lastItem.getLoadMoreKey()));
		}
	}
}

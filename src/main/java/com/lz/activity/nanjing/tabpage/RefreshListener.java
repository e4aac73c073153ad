/*
 * On pull-to-refresh, when no load is running, starts a ConsensusDataLoader in refresh mode for 5
 * items, anchored on the first item's refresh key.
 */
package com.lz.activity.nanjing.tabpage;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.HotConsensus;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

class RefreshListener implements PullToRefreshBase.OnRefreshListener {
	final ChannelListFragment owner;

	RefreshListener(ChannelListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase pullToRefreshBase) {
		if (owner.canLoad) {
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) owner.listView.getAdapter();
			owner.pullToRefreshList.getLoadingLayoutProxy().setLastUpdatedLabel(
					"");
			// With no items it shows the no-data toast, stops the spinner and falls back to a full
			// first-page load through loadChannel.
			if (adapter == null || adapter.getWrappedAdapter() == null
					|| adapter.getWrappedAdapter().isEmpty()) {
				ToastUtil.show(owner.activityContext,
						R.string.noDatasError);
				owner.pullToRefreshList.onRefreshComplete();
				owner.loadChannel(null);
				return;
			}
			// Item 0 of the wrapped adapter is the top row, which supplies the refresh anchor.
			HotConsensus firstItem = (HotConsensus) adapter
					.getWrappedAdapter().getItem(0);
			new TaskRunner(new ConsensusDataLoader(owner, null,
					ChannelLoadType.channel_refresh, 5, firstItem.getRefreshKey()));
		}
	}
}

package com.lz.activity.nanjing.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

/**
 * At the end of the list, loads the next page. Ignored while a load runs.
 */
class ServiceLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final Nj_CommunityServerActivity activity;

	ServiceLastItemListener(Nj_CommunityServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		if (activity.loadMoreEnabled) {
			new TaskRunner(new ServiceListLoader(activity, null,
					ChannelLoadType.channel_LoadMore, activity.channel.id));
		}
	}
}

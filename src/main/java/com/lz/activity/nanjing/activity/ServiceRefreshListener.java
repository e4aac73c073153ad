/*
 * Pull-to-refresh handler for Nj_CommunityServerActivity. It starts a ServiceListLoader of type
 * channel_refresh for the activity's channel, using loadMoreEnabled as the busy flag.
 */
package com.lz.activity.nanjing.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

/**
 * A pull reloads the first page. While another load runs the pull just ends.
 */
class ServiceRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final Nj_CommunityServerActivity activity;

	ServiceRefreshListener(Nj_CommunityServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		if (activity.loadMoreEnabled) {
			new TaskRunner(new ServiceListLoader(activity, null,
					ChannelLoadType.channel_refresh, activity.channel.id));
		} else {
			// No loader will call onRefreshComplete here, so it is called directly to take down
			// the pull indicator.
			activity.refreshListView.onRefreshComplete();
		}
	}
}

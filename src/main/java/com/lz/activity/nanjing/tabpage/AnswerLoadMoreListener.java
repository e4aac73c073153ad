/*
 * Starts a load-more AnswerDataLoader with the shown row count as the start offset and a page of
 * 20; with 40 rows shown the server is asked for start=40.
 */
package com.lz.activity.nanjing.tabpage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.adapter.AnswerQuestionAdapter;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

/**
 * When the list end becomes visible, shows 20 more questions of the same category.
 */
class AnswerLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final AnswerFragment owner;

	AnswerLoadMoreListener(AnswerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLastItemVisible() {
		// Ignored while another load is running.
		if (owner.canLoad) {
			owner.pullToRefreshList.getLoadingLayoutProxy().setLastUpdatedLabel("");
			AnswerQuestionAdapter adapter = AnswerDataLoader.adapterOf(owner);
			// With no adapter or no rows there is no offset to page from, so the pull indicator is
			// reset and no load starts.
			if (adapter == null || adapter.isEmpty()) {
				owner.pullToRefreshList.onRefreshComplete();
				return;
			}
			new TaskRunner(new AnswerDataLoader(owner, null,
					ChannelLoadType.channel_LoadMore, 20, Integer.toString(adapter.getCount())));
		}
	}
}

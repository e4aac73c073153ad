/*
 * Starts a refresh AnswerDataLoader for the category last chosen, passing the shown row count so
 * the list keeps max(count, 20) rows: 45 shown keeps 45, 5 shown shows 20.
 */
package com.lz.activity.nanjing.tabpage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.adapter.AnswerQuestionAdapter;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

/**
 * Pull-down handler: fetches the first page again and keeps as many rows as are shown.
 */
class AnswerRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final AnswerFragment owner;

	AnswerRefreshListener(AnswerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase pullToRefreshBase) {
		// While a load runs the pull is ignored; that load's onPostExecute clears the indicator.
		if (owner.canLoad) {
			owner.pullToRefreshList.getLoadingLayoutProxy().setLastUpdatedLabel("");
			AnswerQuestionAdapter adapter = AnswerDataLoader.adapterOf(owner);
			new TaskRunner(new AnswerDataLoader(owner, null, ChannelLoadType.channel_refresh,
					20, Integer.toString(adapter == null ? 0 : adapter.getCount())));
		}
	}
}

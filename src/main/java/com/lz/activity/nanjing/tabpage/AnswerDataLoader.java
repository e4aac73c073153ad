package com.lz.activity.nanjing.tabpage;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.core.util.UrlBuilder;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.nanjing.adapter.AnswerQuestionAdapter;
import com.lz.activity.nanjing.db.AnswerQuestionDbManager;
import com.lz.activity.nanjing.db.bean.AnswerQuestion;
import com.lz.activity.nanjing.protocol.ProtocolConfig;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader for AnswerFragment. It fetches a page of questions (with their answers), stores them, and
 * shows what AnswerQuestionDbManager keeps for the category (questions with an accepted answer).
 * Construction clears canLoad and onPostExecute sets it again.
 */
class AnswerDataLoader implements TaskCallback {
	/**
	 * categoryId of the category the list shows; null shows all. Each first-page load sets it, and
	 * refresh and load-more keep it.
	 */
	static String categoryId = null;

	final AnswerFragment owner;
	private ChannelLoadType channelType;
	private int pageSize;
	private String category;
	private int shown;

	/**
	 * firstPageCategoryId is the categoryId to list on a first-page load (null for all). shownCount
	 * is the number of rows shown, for refresh and load-more.
	 */
	AnswerDataLoader(AnswerFragment owner, String firstPageCategoryId,
			ChannelLoadType channelType, int pageSize, String shownCount) {
		this.owner = owner;
		this.channelType = channelType;
		this.pageSize = pageSize;
		if (channelType.equals(ChannelLoadType.channel_List)) {
			categoryId = firstPageCategoryId;
		}
		this.category = categoryId;
		this.shown = shownCount == null ? 0 : Integer.parseInt(shownCount);
		owner.canLoad = false;
	}

	/** The question adapter of the fragment's list, unwrapped from the header adapter; or null. */
	static AnswerQuestionAdapter adapterOf(AnswerFragment owner) {
		ListAdapter adapter = owner.listView.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter instanceof AnswerQuestionAdapter ? (AnswerQuestionAdapter) adapter : null;
	}

	@Override
	public Object doInBackground() {
		// Load-more asks the server for the page after the rows shown; the others for the first.
		int start = channelType.equals(ChannelLoadType.channel_LoadMore) ? shown : 0;
		ArrayList params = new ArrayList();
		params.add(category == null ? "" : category);
		params.add(Integer.toString(start));
		params.add(Integer.toString(pageSize));
		String url = UrlBuilder.build(ServerConfig.getInstance().getServerUrl()
				+ "/client/question/queryQuestionAction.action?categoryId=#&start=#&size=#",
				params);
		List questions = (List) RequestManager.getInstance().request(owner.activityContext,
				url, ProtocolConfig.getQuestionParser(), params);
		AnswerQuestionDbManager manager = AnswerQuestionDbManager.getInstance(owner.activityContext);
		if (questions != null) {
			for (Object question : questions) {
				manager.save((AnswerQuestion) question);
			}
		}
		// The list only grows: a refresh keeps the rows shown, load-more adds a page.
		int limit = channelType.equals(ChannelLoadType.channel_refresh) ? Math.max(shown,
				pageSize) : start + pageSize;
		return manager.loadByCategory(limit, category);
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		List questions = (List) task.getResult();
		owner.pullToRefreshList.onRefreshComplete();
		owner.canLoad = true;
		owner.loadingBar.setVisibility(View.GONE);
		AnswerQuestionAdapter adapter = adapterOf(owner);
		// A first-page load sets a new adapter; refresh and load-more keep the scroll position.
		if (adapter == null || channelType.equals(ChannelLoadType.channel_List)) {
			owner.listView.setAdapter(new AnswerQuestionAdapter(questions, owner.activityContext));
		} else {
			adapter.setData(questions);
		}
	}
}

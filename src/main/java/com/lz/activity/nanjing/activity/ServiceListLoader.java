/*
 * Driven by a TaskRunner. The constructor runs on the caller's thread, doInBackground fetches and
 * stores one page, and onPostExecute updates the ListView on the main thread. The activity's
 * loadMoreEnabled works as a busy flag shared with ServiceLastItemListener and
 * ServiceRefreshListener, which start a loader only while it is true. Pages are asked for by
 * offset (start) and size (PAGE_SIZE).
 */
package com.lz.activity.nanjing.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.core.util.UrlBuilder;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.nanjing.db.CommunityServiceCmsDbManager;
import com.lz.activity.nanjing.db.bean.CommunityServiceCms;
import com.lz.activity.nanjing.protocol.ProtocolConfig;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a page of the channel's service items from the server, stores them and shows their titles.
 * The first load and a refresh replace the list from the start; load-more appends after the rows
 * shown. Construction clears loadMoreEnabled and onPostExecute sets it again.
 */
class ServiceListLoader implements TaskCallback {
	/**
	 * Number of items asked for in each request.
	 */
	static final int PAGE_SIZE = 10;

	final Nj_CommunityServerActivity activity;
	private String keyword;
	private ChannelLoadType loadType;
	private Long channelId;
	/**
	 * Zero for the first load and for a refresh. For load-more it is set to the number of item
	 * rows already shown.
	 */
	private int start = 0;

	ServiceListLoader(Nj_CommunityServerActivity activity, String keyword,
			ChannelLoadType loadType, Long channelId) {
		this.activity = activity;
		this.keyword = keyword;
		this.loadType = loadType;
		this.channelId = channelId;
		if (loadType == ChannelLoadType.channel_LoadMore) {
			// For example, 1 header, 20 items and 1 footer give a count of 22, so start = 22 - 1 -
			// 1 = 20, the offset of the next page.
			start = activity.listView.getCount() - activity.listView.getHeaderViewsCount()
					- activity.listView.getFooterViewsCount();
		}
		// Cleared before the task runs, so another end-of-list or pull event in the meantime
		// starts no second loader.
		activity.loadMoreEnabled = false;
	}

	@Override
	public Object doInBackground() {
		// The values are listed in the same order as the four # marks in the url template:
		// channel, community, size, start.
		List params = new ArrayList();
		params.add(String.valueOf(channelId));
		params.add(activity.communityId);
		params.add(Integer.toString(PAGE_SIZE));
		params.add(Integer.toString(start));
		String url = UrlBuilder.build(ServerConfig.getInstance().getServerUrl()
				+ "/appNJ/queryCommunityServiceAction.action?channelId=#&communityId=#&size=#&start=#",
				params);
		// When the request returns null, nothing is saved and null goes on to onPostExecute.
		List list = (List) RequestManager.getInstance().request(activity, url,
				ProtocolConfig.getServiceParser(), params);
		if (list != null) {
			// Each item is saved on the background thread before any row shows it.
			for (Object item : list) {
				CommunityServiceCmsDbManager.getInstance(activity).save((CommunityServiceCms) item);
			}
		}
		return list;
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		List list = (List) task.getResult();
		activity.loadingBar.setVisibility(View.GONE);
		activity.refreshListView.onRefreshComplete();
		// Set again whether or not items came back, so a failed load does not block later loads
		// and refreshes.
		activity.loadMoreEnabled = true;
		ListAdapter adapter = activity.listView.getAdapter();
		// A ListView with headers or footers wraps its adapter in HeaderViewListAdapter.
		// Unwrapping reaches the ArrayAdapter that newAdapter built.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		// Load-more keeps the current adapter and appends to it. Any other load type, or a list
		// with no adapter yet, gets a fresh empty adapter, which drops the old rows.
		if (loadType != ChannelLoadType.channel_LoadMore || adapter == null) {
			adapter = newAdapter();
			activity.listView.setAdapter(adapter);
		}
		// ArrayAdapter.addAll notifies the list by default, so the new rows appear without a
		// further call.
		if (list != null) {
			((ArrayAdapter) adapter).addAll(list);
		}
	}

	/** Rows of the items' titles. */
	private ArrayAdapter newAdapter() {
		return new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new ArrayList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The base getView shows the item's toString in simple_list_item_1, and the title
				// then replaces that text.
				TextView view = (TextView) super.getView(position, convertView, parent);
				view.setText(((CommunityServiceCms) getItem(position)).getTitle());
				return view;
			}
		};
	}
}

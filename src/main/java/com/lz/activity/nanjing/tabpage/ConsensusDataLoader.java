/*
 * Loads hot consensus items for ChannelListFragment in one of three modes. doInBackground calls
 * RequestManager.request with the mode's server URL and ProtocolFactory, then reads the page from
 * the local HotConsensusDbManager store. onPostExecute, run with the TaskRunner, shows or extends
 * the list. A first load (channel_List) sets a new adapter, a refresh prepends the loaded page and
 * a load-more appends it, both through the existing adapter.
 */
package com.lz.activity.nanjing.tabpage;

import android.util.Log;
import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.core.util.UrlBuilder;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.nanjing.adapter.ConsensusAdapter;
import com.lz.activity.nanjing.db.HotConsensusDbManager;
import com.lz.activity.nanjing.protocol.ProtocolFactory;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Loader for ChannelListFragment. Construction clears canLoad and onPostExecute sets it again, so the
 * list gestures are ignored while a load runs.
 */
class ConsensusDataLoader implements TaskCallback {
	final ChannelListFragment owner;
	private String keyword;
	private int pageSize = 0;
	ChannelLoadType channelType;
	/**
	 * Read once when the loader is built; each URL below is this base plus an action path.
	 */
	private String baseUrl = ServerConfig.getInstance()
			.getServerUrl();
	private String anchorId;

	ConsensusDataLoader(ChannelListFragment owner, String keyword,
			ChannelLoadType channelType, int pageSize,String anchorId) {
		this.owner = owner;
		this.keyword = keyword;
		this.channelType = channelType;
		this.pageSize = pageSize;
		this.anchorId = anchorId;
		owner.canLoad = false;
	}

	@Override
	public Object doInBackground() {
		ArrayList params = new ArrayList();
		List list = null;
		
		// params holds one value per # in the URL, in order; for the first load only size is
		// filled, for example 10 from loadChannel.
		if (channelType.equals(ChannelLoadType.channel_List)) {
			params.add(Integer.toString(pageSize));
			String url = UrlBuilder
					.build(baseUrl
							+ "/client/consensus/queryConsensusAction.action?start=&size=#",
							params);
			Log.i("hotUrl:", url);
			RequestManager.getInstance().request(owner.activityContext, url, ProtocolFactory.getInstance(), params);
			list = HotConsensusDbManager.getInstance(owner.activityContext)
					.loadTop(pageSize);

		} else if (channelType.equals(ChannelLoadType.channel_refresh)) {
			// Refresh and load-more need a non-null anchorId, since URLEncoder.encode throws on
			// null.
			params.add(URLEncoder.encode(anchorId));
			params.add(Integer.toString(pageSize));
			String url = UrlBuilder
					.build(baseUrl
							+ "/client/consensus/queryConsensusRefreshAction.action?start=#&size=#",
							params);
			Log.i("hotUrl:", url);
			RequestManager.getInstance().request(owner.activityContext, url, ProtocolFactory.getInstance(), params);
			// The returned items come from the local store, looked up by the anchor, rather than
			// from the request call itself.
			list = HotConsensusDbManager
					.getInstance(owner.activityContext).loadByKeyword(anchorId,
							pageSize);
		} else if (channelType.equals(ChannelLoadType.channel_LoadMore)) {
			params.add(URLEncoder.encode(anchorId));
			params.add(Integer.toString(pageSize));
			String url = UrlBuilder
					.build(baseUrl
							+ "/client/consensus/queryConsensusMoreAction.action?start=#&size=#",
							params);
			Log.i("hotUrl:", url);
			RequestManager.getInstance().request(owner.activityContext, url, ProtocolFactory.getInstance(), params);
			list = HotConsensusDbManager
					.getInstance(owner.activityContext).loadByTitle(anchorId,
							pageSize);
		}

		// list stays null for any other ChannelLoadType.
		return list;
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		List items = (List) task.getResult();
		// The spinner is stopped and canLoad restored first, so a null or empty result still
		// unblocks the list gestures.
		owner.pullToRefreshList.onRefreshComplete();
		owner.canLoad = true;
		owner.listView = owner.pullToRefreshList
				.getRefreshableView();
		// Only the first load builds an adapter, even from a null list; the other modes change the
		// adapter already on the list.
		if (channelType.equals(ChannelLoadType.channel_List)) {
			ConsensusAdapter adapter = new ConsensusAdapter(
					items, owner.activityContext);
			owner.listView.setAdapter(adapter);
		}
		owner.loadingBar.setVisibility(View.GONE);
		
		// A null or empty page changes nothing more, for example a load-more past the last item.
		if(items!=null && items.size()!=0){
			if (channelType.equals(ChannelLoadType.channel_LoadMore)) {
				// When the list wraps its adapter for headers, the ConsensusAdapter is unwrapped
				// before use.
				if (owner.listView.getAdapter() instanceof HeaderViewListAdapter) {
					ConsensusAdapter consensusAdapter = (ConsensusAdapter) ((HeaderViewListAdapter) owner.listView
							.getAdapter()).getWrappedAdapter();
					consensusAdapter.appendData(items);
				} else {
					ConsensusAdapter consensusAdapter = (ConsensusAdapter) owner.listView
							.getAdapter();
					consensusAdapter.appendData(items);
				}
			} else if (channelType.equals(ChannelLoadType.channel_refresh)) {
				if (owner.listView.getAdapter() instanceof HeaderViewListAdapter) {
					ConsensusAdapter consensusAdapter = (ConsensusAdapter) ((HeaderViewListAdapter) owner.listView
							.getAdapter()).getWrappedAdapter();
					consensusAdapter.prependData(items);
				} else {
					ConsensusAdapter consensusAdapter = (ConsensusAdapter) owner.listView
							.getAdapter();
					consensusAdapter.prependData(items);
				}
			}
		}
	}
}

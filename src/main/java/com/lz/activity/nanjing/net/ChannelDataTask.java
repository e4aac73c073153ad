package com.lz.activity.nanjing.net;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.nanjing.adapter.ItemAdapter;
import com.lz.activity.nanjing.db.QingChannelNewsDbManager;
import com.lz.activity.nanjing.db.bean.QingChannelNews;
import com.lz.activity.nanjing.protocol.ProtocolConfig;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

import java.util.List;
import java.util.Map;

/**
 * Loads one channel's news for cms.ChannelListFragment. params are
 * {context, url, type, pullList, gallery, 1, loadingBar, channelId}; url is relative to the
 * server. The fetched news are saved; a first load then shows the saved news of the channel
 * (so it works offline), a refresh puts the fetched ones on top and a load-more at the end.
 */
public class ChannelDataTask extends AsyncTask {

	private final Object[] params;

	public ChannelDataTask(Object[] params) {
		super();
		this.params = params;
	}

	@Override
	protected Object doInBackground(Object... args) {
		Context context = (Context) params[0];
		Long channelId = (Long) params[7];
		List list = (List) RequestManager.getInstance().request(context,
				ServerConfig.getInstance().getServerUrl() + params[1],
				ProtocolConfig.getNewsParser(), null);
		if (list != null) {
			QingChannelNewsDbManager db = QingChannelNewsDbManager.getInstance(context);
			for (Object item : list) {
				QingChannelNews news = (QingChannelNews) item;
				news.setChannelId(channelId);
				try {
					db.save(news);
				} catch (Exception e) {
					// already saved by an earlier load
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	@Override
	protected void onPostExecute(Object result) {
		Context context = (Context) params[0];
		ChannelLoadType type = (ChannelLoadType) params[2];
		PullToRefreshListView pullList = (PullToRefreshListView) params[3];
		View loadingBar = (View) params[6];
		ListView listView = pullList.getRefreshableView();
		List list = (List) result;
		if (type == ChannelLoadType.channel_List) {
			Map map = QingChannelNewsDbManager.getInstance(context).loadNewsMap((Long) params[7]);
			listView.setAdapter(new ItemAdapter(
					map == null ? null : (List) map.get("newChannelNewsSet"), context));
		} else if (list != null && list.size() > 0) {
			ListAdapter adapter = listView.getAdapter();
			if (adapter instanceof HeaderViewListAdapter) {
				adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
			}
			if (adapter instanceof ItemAdapter) {
				if (type == ChannelLoadType.channel_LoadMore) {
					((ItemAdapter) adapter).appendData(list);
				} else {
					((ItemAdapter) adapter).prependData(list);
				}
			}
		}
		pullList.onRefreshComplete();
		loadingBar.setVisibility(View.GONE);
	}
}

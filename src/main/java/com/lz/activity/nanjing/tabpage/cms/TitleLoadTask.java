package com.lz.activity.nanjing.tabpage.cms;

import android.content.Context;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.nanjing.protocol.ProtocolConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the channel titles for TabPageFragment; constructing it starts the load. On success the
 * titles go into owner.titles and the pager and the indicator are rebuilt; on failure titles
 * stay as they were, so the next resume or connectivity change tries again.
 */
class TitleLoadTask implements TaskCallback {

	final TabPageFragment owner;
	private final Context context;

	TitleLoadTask(TabPageFragment owner, Context context) {
		this.owner = owner;
		this.context = context;
		new TaskRunner(this);
	}

	@Override
	public Object doInBackground() {
		return RequestManager.getInstance().request(context,
				ServerConfig.getInstance().getServerUrl() + "/appNJ/queryChannelsAction.action",
				ProtocolConfig.getChannelParser(), null);
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		List list = (List) task.getResult();
		if (list == null) {
			return;
		}
		owner.titles = new ArrayList(list);
		owner.adapter.refresh();
		owner.indicator.notifyDataSetChanged();
	}
}

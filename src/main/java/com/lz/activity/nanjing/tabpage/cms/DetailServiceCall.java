/*
 * Performs the article-detail query against a RemoteDataService. It passes the LoadDetailTask's
 * channel id, news id and type, in that order, and returns whatever queryNewsDetail returns.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.os.RemoteException;

import com.renbevel.library.service.RemoteDataService;
import com.lz.activity.nanjing.callback.ServiceCallback;

import java.util.ArrayList;
import java.util.List;

class DetailServiceCall implements ServiceCallback{
	
	final LoadDetailTask task;
	
	DetailServiceCall(LoadDetailTask task){
		this.task = task;
	}
	
	@Override
	public Object call(RemoteDataService service)
			throws RemoteException {
		List<String> params = new ArrayList<String>();
		params.add(task.channelId);
		params.add(task.newsId);
		params.add(task.type);
		return service.queryNewsDetail(params);
	}
}

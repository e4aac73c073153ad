/*
 * Fetches one article's detail off the main thread. doInBackground stores the execute arguments in
 * fields, then has RemoteService run a DetailServiceCall, which reads those fields. The detail is
 * taken from the returned map under "newChannelNewsDetail". onPostExecute sends a found detail to
 * the activity's handler. Otherwise, if the network is up, it writes an error text into the
 * loading bar.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.TextView;

import com.renbevel.library.core.db.dbbean.NewsChannelNewsDetail;
import com.renbevel.library.core.util.NetworkUtil;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.net.RemoteService;

import java.util.Map;

class LoadDetailTask extends AsyncTask
{
	private Context context;
	String newsId;
	String channelId;
	String type = null;

	final FragmentContentActivity activity;
	
	LoadDetailTask(FragmentContentActivity activity){
		super();
		this.activity = activity;
	}
	
	protected NewsChannelNewsDetail loadDetail(Object[] params)
	{
		// These fields must be set before the request, because DetailServiceCall reads them from
		// this task.
		this.newsId = (String)params[0];
		context = (Context) params[1];
		channelId = (String) params[2];
		type = (String) params[3];
		// Any exception, including a failed cast of the result, is logged and ends in null, which
		// showDetail treats as missing data.
		try
		{
			Map<Object, Object> map = (Map<Object, Object>)RemoteService.getInstance().request(context, new DetailServiceCall(this));
			if(map != null && null != map.get("newChannelNewsDetail"))
			{
				return (NewsChannelNewsDetail) map.get("newChannelNewsDetail");
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return null;
			
	}
	
	protected void showDetail(NewsChannelNewsDetail newsChannelNewsDetail){
		super.onPostExecute(newsChannelNewsDetail);
		// A detail whose id is null is treated the same as no detail.
		if(newsChannelNewsDetail!=null&& newsChannelNewsDetail.id!=null)
		{
			Message msg = new Message();
			msg.what = 0;
			msg.obj = newsChannelNewsDetail;
			activity.handler.sendMessage(msg);
		}
		else {
			if(NetworkUtil.isNetworkAvailable(context))
			{
				((TextView)activity.loadingBar.findViewById(R.id.textinfo)).setText(R.string.noDatasErrorORNetError);
			}
		}
	}
	

	@Override
	protected Object doInBackground(Object[] params) {
		return loadDetail(params);
	}
	@Override
	protected void onPostExecute(Object object) {
		showDetail((NewsChannelNewsDetail)object);
	}
}

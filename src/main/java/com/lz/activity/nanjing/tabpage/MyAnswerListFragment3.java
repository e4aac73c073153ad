/*
 * Lists the article titles of one paper fetched from the server and opens a tapped article in
 * FragmentContentActivity. The paper id travels in the fragment arguments, and onCreate reads it
 * back from there. doInBackground puts the id into the request url, and onPostExecute fills the
 * list. newsList is shared by onPostExecute and onItemClick, so list positions index the parsed
 * news.
 */
package com.lz.activity.nanjing.tabpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.QingChannelNews;
import com.lz.activity.nanjing.protocol.ProtocolConfig;
import com.lz.activity.nanjing.tabpage.cms.FragmentContentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of one paper. A tap opens the article in FragmentContentActivity.
 */
public class MyAnswerListFragment3 extends BaseFragment implements TaskCallback,
		AdapterView.OnItemClickListener {

	/**
	 * Set only by the two-argument constructor; after the framework recreates the fragment through
	 * the no-argument constructor it stays null.
	 */
	FragmentManager fragmentManager;
	private String paperId;
	private ListView listView;
	private List newsList = new ArrayList();

	/**
	 * Stores paperId both in the field and in the arguments, so the value survives recreation
	 * through the empty constructor.
	 */
	public MyAnswerListFragment3(FragmentManager fragmentManager, String paperId) {
		super();
		this.fragmentManager = fragmentManager;
		this.paperId = paperId;
		Bundle args = new Bundle();
		args.putString("paperId", paperId);
		setArguments(args);
	}

	/** Used when the framework recreates the fragment: the paper id comes back from the arguments. */
	public MyAnswerListFragment3() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires arguments: a fragment made with the no-argument constructor must have
		// setArguments called with "paperId" before it is added, or getArguments() is null here.
		paperId = getArguments().getString("paperId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.listview_only, container, false);
		listView = (ListView) contentView.findViewById(R.id.qinghai_listview);
		listView.setOnItemClickListener(this);
		new TaskRunner(this);
		return contentView;
	}

	@Override
	public Object doInBackground() {
		String url = ServerConfig.getInstance().getServerUrl()
				+ "/appNJ/queryPaperNewsesAction.action?paperId=" + paperId;
		return RequestManager.getInstance().request(activityContext, url,
				ProtocolConfig.getNewsParser(), null);
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		// null (no network or no answer) leaves the list empty.
		if (task.getResult() != null) {
			newsList = (List) task.getResult();
		}
		List titles = new ArrayList();
		for (Object news : newsList) {
			titles.add(((QingChannelNews) news).getTitle());
		}
		listView.setAdapter(new ArrayAdapter(activityContext,
				android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		QingChannelNews news = (QingChannelNews) newsList.get(position);
		Intent intent = new Intent(activityContext, FragmentContentActivity.class);
		// The ids are sent as strings through String.valueOf under "newsid" and "channelId", and
		// type 0 is passed with them.
		intent.putExtra("newsid", String.valueOf(news.getId()));
		intent.putExtra("channelId", String.valueOf(news.getChannelId()));
		intent.putExtra("name", news.getTitle());
		intent.putExtra("type", 0);
		startActivity(intent);
	}
}

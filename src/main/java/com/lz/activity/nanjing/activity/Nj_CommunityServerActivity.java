/*
 * Lists the services of one community channel in a pull-to-refresh list. onCreate reads the
 * channel and community id from the intent and titles the bar with the channel name in blue. It
 * then attaches listeners for reaching the last item, pulling to refresh and tapping an item, each
 * given this activity. Last, it runs a ServiceListLoader of the channel_List type for the channel
 * id.
 */
package com.lz.activity.nanjing.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.protocol.bean.NjCommunity_ServiceChannel;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

public class Nj_CommunityServerActivity extends BackActionBarActivity {
	
	
	View loadingBar = null;
	
	PullToRefreshListView refreshListView = null;
	ListView listView = null; 
	protected boolean loadMoreEnabled = true;
	
	/**
	 * Replaced in onCreate by the intent's "communityId" extra, which is null when the extra is
	 * absent.
	 */
	public String communityId = "";
	NjCommunity_ServiceChannel channel = null;
	
	NjCommunity_ServiceChannel getChannelFromIntent(Intent intent){
		return intent.getParcelableExtra("njchannel");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_item_list);
		
		loadingBar = findViewById(R.id.loading_barlist);
		refreshListView = (PullToRefreshListView) this.findViewById(R.id.newschannel_list);
		listView = refreshListView.getRefreshableView();
		
		channel = getChannelFromIntent(getIntent());
		communityId = getIntent().getStringExtra("communityId");
		
		setActionBarTitleColor(channel.name, Color.BLUE);
		
		// Set a listener to be invoked when the list should be refreshed.   
		refreshListView.setOnLastItemVisibleListener(new ServiceLastItemListener(this)); 
		refreshListView.setOnRefreshListener(new ServiceRefreshListener(this));  
		
		listView.setOnItemClickListener(new ServiceItemClickListener(this));
		
		new TaskRunner(new ServiceListLoader(this, null, ChannelLoadType.channel_List, this.channel.id));
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// The intent is not stored with setIntent, so getIntent keeps returning the one the
		// activity was created with.
		super.onNewIntent(intent);
		
		
	}

}

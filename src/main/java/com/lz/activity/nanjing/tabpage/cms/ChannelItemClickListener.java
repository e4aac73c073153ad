/*
 * Opens PageDetailActivity when a row in a channel's news list is tapped. It passes the channel
 * name, the science_info content type and the tapped QingChannelNews item as extras.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.renbevel.library.core.util.NetworkUtil;
import com.renbevel.library.core.util.ToastUtil;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.activity.PageDetailActivity;
import com.lz.activity.nanjing.db.bean.ContentType;
import com.lz.activity.nanjing.db.bean.QingChannelNews;

class ChannelItemClickListener implements OnItemClickListener {
	final ChannelListFragment owner;
	ChannelItemClickListener(ChannelListFragment owner){
		this.owner = owner;
	}


	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int index,
			long id)

	{
		// The index comes straight from the ListView, which has the gallery as a header view. A
		// header added with addHeaderView(View) carries no data object, so tapping the header
		// gives null here.
		QingChannelNews news = (QingChannelNews) adapter.getAdapter()
				.getItem(index);
		if (news == null) {
			// The toast appears only while the network is available; when offline, a null item
			// does nothing.
			if (NetworkUtil.isNetworkAvailable(owner.getActivity())) {
				ToastUtil.show(owner.getActivity(), R.string.noDatasError);
			}
		} else {
			Intent intent = new Intent(owner.context, PageDetailActivity.class);
			intent.putExtra("name", owner.channelName);
			intent.putExtra("type", ContentType.science_info);
			intent.putExtra("favourite", news);
			owner.context.startActivity(intent);
		}
	}
}

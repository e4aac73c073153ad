/*
 * Opens PageDetailActivity for a tapped hot consensus item in ChannelListFragment, passing the
 * item as the favourite extra with type hot_answer and an empty name.
 */
package com.lz.activity.nanjing.tabpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.util.NetworkUtil;
import com.renbevel.library.core.util.ToastUtil;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.activity.PageDetailActivity;
import com.lz.activity.nanjing.db.bean.ContentType;
import com.lz.activity.nanjing.db.bean.HotConsensus;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final ChannelListFragment owner;

	ItemClickListener(ChannelListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {


		HotConsensus favourite = (HotConsensus) parent
				.getAdapter().getItem(position);
		
		// A null item shows the no-data toast, and only when the network is available; offline the
		// tap does nothing.
		if (favourite == null) {
			if (NetworkUtil
					.isNetworkAvailable(owner.getActivity()))
				ToastUtil.show(
						owner.getActivity(),
						R.string.noDatasError);
		} else {
			Intent intent = new Intent(
					owner.activityContext,
					PageDetailActivity.class);
			intent.putExtra("name", "");
			intent.putExtra("type",
					ContentType.hot_answer);
			intent.putExtra("favourite",
					favourite);
			owner.activityContext.startActivity(intent);
	
		}
	
	}
}

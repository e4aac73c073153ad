/*
 * Receives the connectivity broadcasts that TabPageFragment registers for. While the owner's
 * channel titles are still null, it constructs a new TitleLoadTask for the owner and its activity.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver
{
	final TabPageFragment owner;
	ConnectivityReceiver(TabPageFragment owner){
		super();
		this.owner = owner;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if(owner.titles == null) {
			new TitleLoadTask(owner,owner.getActivity());
		}
	}
}

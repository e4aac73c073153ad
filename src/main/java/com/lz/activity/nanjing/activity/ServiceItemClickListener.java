/*
 * List click handler for Nj_CommunityServerActivity. It opens CommunityServer_Detail with the
 * tapped CommunityServiceCms as the extra "favourite" and its title as "name".
 */
package com.lz.activity.nanjing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lz.activity.nanjing.db.bean.CommunityServiceCms;

/**
 * Opens CommunityServer_Detail for the tapped service item. Header rows give no item and are
 * ignored.
 */
class ServiceItemClickListener implements AdapterView.OnItemClickListener {
	final Nj_CommunityServerActivity activity;

	ServiceItemClickListener(Nj_CommunityServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The item is read through the parent, not the wrapped adapter, so the position already
		// counts header rows correctly.
		CommunityServiceCms item = (CommunityServiceCms) parent.getItemAtPosition(position);
		if (item != null) {
			Intent intent = new Intent(activity, CommunityServer_Detail.class);
			intent.putExtra("favourite", item);
			intent.putExtra("name", item.getTitle());
			activity.startActivity(intent);
		}
	}
}

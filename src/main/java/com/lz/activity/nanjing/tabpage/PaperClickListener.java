/*
 * Opens PaperPageDetailActivity for the Paper bound to one banner page, passing it as the "paper"
 * extra and starting it from the fragment's activityContext.
 */
package com.lz.activity.nanjing.tabpage;

import android.content.Intent;
import android.view.View;

import com.renbevel.library.core.db.dbbean.Paper;
import com.lz.activity.nanjing.activity.PaperPageDetailActivity;

class PaperClickListener implements View.OnClickListener {

	final BannerPagerAdapter adapter;
	final Paper paper;

	PaperClickListener(BannerPagerAdapter adapter, Paper paper) {
		this.adapter = adapter;
		this.paper = paper;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.activityContext,
				PaperPageDetailActivity.class);
		intent.putExtra("paper", paper);
		adapter.fragment.activityContext.startActivity(intent);
	}
}

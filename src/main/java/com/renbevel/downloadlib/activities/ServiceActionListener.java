package com.renbevel.downloadlib.activities;

import android.content.Intent;
import android.view.View;

import com.renbevel.downloadlib.services.DownloadService;

/**
 * Sends one action to the download service. A button tagged with a urlKey acts on that download.
 */
class ServiceActionListener implements View.OnClickListener {

	final DownloadListActivity activity;
	final int type;

	ServiceActionListener(DownloadListActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, DownloadService.class);
		intent.putExtra("type", type);
		if (v.getTag() != null) {
			intent.putExtra("urlKey", (String) v.getTag());
		}
		activity.startService(intent);
	}
}

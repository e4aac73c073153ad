package com.renbevel.downloadlib.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.renbevel.downloadlib.LayoutIds;
import com.renbevel.downloadlib.ViewIds;
import com.renbevel.downloadlib.services.DownloadService;

/**
 * The download screen: the downloads of the service with their progress, and buttons to add,
 * pause all and delete all. Views are found by the numbers in ViewIds.
 */
public class DownloadListActivity extends Activity {

	/**
	 * Which of DownloadUrls.urls the add button takes next.
	 */
	public int urlIndex;
	DownloadListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.download_list_activity);
		adapter = new DownloadListAdapter(this);
		((ListView) findViewById(ViewIds.download_list)).setAdapter(adapter);
		findViewById(ViewIds.btn_add).setOnClickListener(new DownloadClickListener(this));
		findViewById(ViewIds.btn_pause_all).setOnClickListener(
				new ServiceActionListener(this, DownloadService.TYPE_PAUSE_ALL));
		findViewById(ViewIds.btn_delete_all).setOnClickListener(
				new ServiceActionListener(this, DownloadService.TYPE_DELETE_ALL));
		findViewById(ViewIds.btn_traffic).setOnClickListener(new NoOpClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		DownloadService.setListener(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();
		DownloadService.setListener(null);
	}
}

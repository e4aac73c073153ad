/*
 * Adapts the download service's entries for the list, reading DownloadService.getEntries() on each
 * call instead of keeping a copy. The activity sets the adapter as the service's listener while it
 * is resumed, and onDownloadChanged then redraws the list. Each row's pause, continue and delete
 * buttons carry the entry's urlKey as their tag, and ServiceActionListener sends that key with the
 * action.
 */
package com.renbevel.downloadlib.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renbevel.downloadlib.LayoutIds;
import com.renbevel.downloadlib.ViewIds;
import com.renbevel.downloadlib.services.DownloadEntry;
import com.renbevel.downloadlib.services.DownloadService;

import java.util.Locale;

/**
 * Rows of the service's downloads: title, progress and speed (or state), with pause, continue and
 * delete acting on the row's download. Redrawn whenever the service tells of a change.
 */
class DownloadListAdapter extends BaseAdapter implements DownloadService.Listener {

	final DownloadListActivity activity;

	DownloadListAdapter(DownloadListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadChanged() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Reads the service's list live, so the count and the items follow the service.
		return DownloadService.getEntries().size();
	}

	@Override
	public Object getItem(int position) {
		return DownloadService.getEntries().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Listeners are attached only when a row is inflated. They read the urlKey from the button
		// tag, so a recycled row acts on whichever entry it was last bound to.
		if (row == null) {
			row = activity.getLayoutInflater().inflate(LayoutIds.download_list_item, parent, false);
			row.findViewById(ViewIds.btn_pause).setOnClickListener(
					new ServiceActionListener(activity, DownloadService.TYPE_PAUSE));
			row.findViewById(ViewIds.btn_continue).setOnClickListener(
					new ServiceActionListener(activity, DownloadService.TYPE_CONTINUE));
			row.findViewById(ViewIds.btn_delete).setOnClickListener(
					new ServiceActionListener(activity, DownloadService.TYPE_DELETE));
		}
		DownloadEntry entry = (DownloadEntry) getItem(position);
		String urlKey = entry.getBean().urlKey;
		// The tags are set again on every bind because a recycled row still carries the previous
		// entry's key.
		row.findViewById(ViewIds.btn_pause).setTag(urlKey);
		row.findViewById(ViewIds.btn_continue).setTag(urlKey);
		row.findViewById(ViewIds.btn_delete).setTag(urlKey);
		((TextView) row.findViewById(ViewIds.title)).setText(entry.getTitle());
		((ProgressBar) row.findViewById(ViewIds.progress_bar)).setProgress(entry.getProgress());
		((TextView) row.findViewById(ViewIds.speed)).setText(status(entry));
		return row;
	}

	private String status(DownloadEntry entry) {
		switch (entry.getState()) {
		case DownloadEntry.PAUSED:
			return "已暂停";
		case DownloadEntry.FINISHED:
			return "已完成";
		case DownloadEntry.FAILED:
			return "下载失败";
		default:
			// Any other state shows the speed divided by 1024 with one decimal; for example, 2560
			// gives "2.5KB/s". Locale.US keeps the decimal separator a dot.
			return String.format(Locale.US, "%.1fKB/s", entry.getSpeed() / 1024f);
		}
	}
}

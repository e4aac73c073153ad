package com.lz.activity.nanjing.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in the page is handed to a viewer (usually the browser).
 */
class PageDownloadListener implements DownloadListener {

	final BackActionBarActivity activity;

	PageDownloadListener(BackActionBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

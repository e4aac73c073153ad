package com.lz.activity.nanjing.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link to whatever app views it.
 */
class DetailDownloadListener implements DownloadListener {
	final CommunityServer_Detail activity;

	DetailDownloadListener(CommunityServer_Detail activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

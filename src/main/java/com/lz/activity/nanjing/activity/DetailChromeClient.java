package com.lz.activity.nanjing.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hides the loading view when a page is fully loaded.
 */
class DetailChromeClient extends WebChromeClient {
	final CommunityServer_Detail activity;

	DetailChromeClient(CommunityServer_Detail activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100) {
			activity.loadingView.setVisibility(View.GONE);
		}
	}
}

package com.lz.activity.nanjing.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens tapped links in the same WebView.
 */
class DetailWebViewClient extends WebViewClient {
	final CommunityServer_Detail activity;

	DetailWebViewClient(CommunityServer_Detail activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}

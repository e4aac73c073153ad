package com.lz.activity.nanjing.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hides the page's loading bar when a load reaches 100.
 */
class PageChromeClient extends WebChromeClient {

	final PageDetailActivity activity;

	PageChromeClient(PageDetailActivity activity) {
		super();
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

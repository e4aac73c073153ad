package com.lz.activity.nanjing.activity;

/**
 * Keeps tapped links in the WebView and the pages for offline use, as on the page screen.
 */
class DetailWebViewClient extends PageWebViewClient {

	DetailWebViewClient(CommunityServer_Detail activity) {
		super(activity);
	}
}

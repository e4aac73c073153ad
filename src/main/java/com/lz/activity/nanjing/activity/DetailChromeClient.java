package com.lz.activity.nanjing.activity;

/**
 * Hides the loading view when a page is fully loaded, as on the page screen.
 */
class DetailChromeClient extends PageChromeClient {

	DetailChromeClient(CommunityServer_Detail activity) {
		super(activity);
	}
}

package com.lz.activity.nanjing.activity;

/**
 * Hands a download link to whatever app views it, as on the page screen.
 */
class DetailDownloadListener extends PageDownloadListener {

	DetailDownloadListener(CommunityServer_Detail activity) {
		super(activity);
	}
}

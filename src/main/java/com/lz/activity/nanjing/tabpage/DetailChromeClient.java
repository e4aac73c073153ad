/*
 * Closes the fragment's loading dialog once the WebView reports 100 percent progress; lower values
 * only reach the default handling.
 */
package com.lz.activity.nanjing.tabpage;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailChromeClient extends WebChromeClient {

	final com.lz.activity.nanjing.tabpage.AutoRespDetailFragment fragment;

	DetailChromeClient(
			com.lz.activity.nanjing.tabpage.AutoRespDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);

		if (newProgress == 100) {
			fragment.loadingDialog.dismiss();
		}
	}
}

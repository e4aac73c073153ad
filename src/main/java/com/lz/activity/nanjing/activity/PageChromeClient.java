/*
 * WebChromeClient shared by the page screens that hides the activity's loading view once a page is
 * fully loaded.
 */
package com.lz.activity.nanjing.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lz.activity.nanjing.R;

/**
 * Hides the page's loading bar (loading_barinclude) when a load reaches 100.
 */
class PageChromeClient extends WebChromeClient {

	final BackActionBarActivity activity;

	PageChromeClient(BackActionBarActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Only a value of exactly 100 hides the view. Nothing here shows it again when a later
		// page starts loading.
		if (newProgress == 100) {
			activity.findViewById(R.id.loading_barinclude).setVisibility(View.GONE);
		}
	}
}

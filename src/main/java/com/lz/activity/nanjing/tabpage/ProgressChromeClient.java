/*
 * Mirrors a WebView's page-load progress on a ProgressBar. At 100 the bar is hidden; below 100 it
 * is shown and set to the current value.
 */
package com.lz.activity.nanjing.tabpage;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class ProgressChromeClient extends WebChromeClient {
	final ProgressBar progressBar;
	final NanjingBookFragment owner;
	ProgressChromeClient( NanjingBookFragment owner,ProgressBar progressBar){
		this.owner = owner;
		this.progressBar = progressBar;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// 更新进度条进度
		if (newProgress == 100) {
			progressBar.setVisibility(View.INVISIBLE);
		} else {
			// Shows the bar again when a new load starts after a previous load hid it at 100.
			if (View.INVISIBLE == progressBar.getVisibility()) {
				progressBar.setVisibility(View.VISIBLE);
			}
			progressBar.setProgress(newProgress);
		}
	}

}

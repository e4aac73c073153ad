/*
 * WebView client for AutoRespDetailFragment that keeps every navigation inside the fragment's own
 * content.
 */
package com.lz.activity.nanjing.tabpage;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {
    final AutoRespDetailFragment fragment;

    DetailWebViewClient(AutoRespDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default handling cancels the load on certificate errors.
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * Returning true stops the WebView from loading the URL. The item's HTML is reloaded through
     * loadContent instead, so tapping a link redraws the same page.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.loadContent(view);
        return true;
    }

}

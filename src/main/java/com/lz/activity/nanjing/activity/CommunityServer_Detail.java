/*
 * Shows a community service item's HTML in a WebView with JavaScript, DOM storage and file access
 * on, and loading set to use the cache first. loadDetail takes the CommunityServiceCms from the
 * "favourite" Parcelable extra and strips %BaseUrl% placeholders from its content. It then builds
 * a page with DetailHtmlBuilder and loads it against the server host URL. loadDetail runs from
 * onCreate and from onNewIntent. Chrome, download and navigation callbacks go to
 * DetailChromeClient, DetailDownloadListener and DetailWebViewClient, each given this activity.
 */
package com.lz.activity.nanjing.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.core.util.SystemInfo;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.CommunityServiceCms;

public class CommunityServer_Detail extends BackActionBarActivity {
	WebView webView;
	View loadingView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_detail_contentshow);
		loadingView = this.findViewById(R.id.loading_barinclude);
		webView = (WebView) findViewById(R.id.wv1);
		// 清除js跟本地缓存
		if (SystemInfo.SDK_VERSION < Build.VERSION_CODES.HONEYCOMB) {
			webView.clearCache(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		WebSettings webSettings = webView.getSettings();

		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		webView.requestFocus();
		// getDimension returns pixels as a float and the cast truncates it; for example, 15.75
		// becomes 15.
		webView.getSettings().setDefaultFixedFontSize((int) context
				.getResources().getDimension(R.dimen.ten));// 设置字体大小
		;
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		// 设置缓存的使用机制，尽量使用缓存，如果没有则联网获取
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// The page load starts here, before the image settings and the three WebView callbacks
		// below are attached.
		loadDetail(getIntent());
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBlockNetworkImage(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setWebChromeClient(new DetailChromeClient(this));
		webView.setDownloadListener(new DetailDownloadListener(this));
		webView.setWebViewClient(new DetailWebViewClient(this));
		// 帮助WebView处理各种通知、请求事件
	};

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadDetail(intent);
	}

	/** 根据 Intent 加载详情 */
	void loadDetail(Intent intent) {
		this.detailName = intent.getStringExtra("name");
		this.setActionBarTitle(null);
		CommunityServiceCms serverBean = intent
				.getParcelableExtra("favourite");
		if (serverBean != null) {
			// The placeholders are replaced with an empty string and the host URL serves as base,
			// so "%BaseUrl%/img/a.jpg" becomes "/img/a.jpg" and resolves against the host.
			webView.loadDataWithBaseURL(ServerConfig.getInstance()
					.getHostUrl(), new DetailHtmlBuilder(this)
					.build(serverBean.getContent().replace("%BaseUrl%", ""))
					.html, null, null, null);
		}
	}

	private String pageTitle = null;
	private String detailName = null;
	private boolean loaded = false;

}

/*
 * Shows one news article. onCreate inflates the layout and sets up the WebView. onResume reads the
 * channel name, type, news id and channel id from the launching intent and starts a
 * LoadDetailTask. That task's result reaches DetailHandler, which writes into this activity's
 * package-level views and htmlContent. Because the task starts in onResume, the detail is fetched
 * again each time the activity resumes.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renbevel.library.core.constant.NewsType;
import com.renbevel.library.core.util.SystemInfo;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.activity.BackActionBarActivity;

public class FragmentContentActivity extends BackActionBarActivity {

	
	
	WebView webView;
	View loadingBar;
	TextView titleView;
	TextView paperNameView;
	TextView dateView;

	private int type=0;

	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper.
	 * LoadDetailTask sends its result here from onPostExecute.
	 */
	Handler handler = new DetailHandler(this);

	/**
	 * Holds the wrapped article page once DetailHandler has received it; it stays null until then.
	 */
	String htmlContent=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_detail_contentshow);

		context = this;

		loadingBar = findViewById(R.id.loading_bar);
		webView = (WebView) findViewById(R.id.wv1);
		titleView = (TextView) findViewById(R.id.contentTitle);
		dateView = (TextView) findViewById(R.id.date);
		paperNameView = (TextView) findViewById(R.id.paperName);
		
		if (SystemInfo.SDK_VERSION < Build.VERSION_CODES.HONEYCOMB) {
			webView.clearCache(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Intent intent = getIntent();
		setActionBarTitle(intent.getStringExtra("name"));
		type = intent.getIntExtra("type", 0);
		if(getIntent().getExtras().containsKey("pictures"))
		{
			intent.getExtras().getParcelableArrayList("pictures");
		}

		String newsid = intent.getStringExtra("newsid");
		String channelId = intent.getStringExtra("channelId");
		// A type of 1 requests the special news type; any other value requests the default. The
		// argument order must match what loadDetail reads: news id, context, channel id, type.
		new LoadDetailTask(this).execute(newsid, context,channelId,type == 1?NewsType.SPECIAL:NewsType.DEFAULT);
	}

}

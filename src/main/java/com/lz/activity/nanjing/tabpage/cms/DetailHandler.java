/*
 * Receives a loaded NewsChannelNewsDetail on the handler's thread and fills the detail screen. The
 * paper name, date and title go into text views, and the article body, wrapped in an HTML page,
 * goes into the WebView.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.core.db.dbbean.NewsChannelNewsDetail;

class DetailHandler extends Handler {
	final FragmentContentActivity activity;
	
	DetailHandler(FragmentContentActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		NewsChannelNewsDetail news = (NewsChannelNewsDetail) msg.obj;
		activity.paperNameView.setText(news.paperName);
		String html = "<?xml version=\\\"1.0\\\" encoding=\\\"UTF-8\\\" ?><html>\n" + "    <head>\n"+ "        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n"
		+ "    </head>\n"
		+ "    <body>"
		+ news.content + "  </body>\n" + "</html>";
		// The page is stored before cleanup, so htmlContent still contains any CDATA markers and
		// the %BaseUrl% token.
		activity.htmlContent = html;
		activity.dateView.setText(news.date);
		
		// Newlines are removed so the title shows as one line.
		activity.titleView.setText(news.title.replace("\n", ""));
		
		if(activity.webView!=null) {
			// CDATA markers are stripped and %BaseUrl% is replaced with the server base URL. That
			// same URL is the base for relative links in the page.
			activity.webView.loadDataWithBaseURL(ServerConfig.getInstance().getBaseUrl(), html.replace("<![CDATA[", "").replace("]]>", "").replace("%BaseUrl%",ServerConfig.getInstance().getBaseUrl()), "text/html", "utf-8", "");
			activity.loadingBar.setVisibility(View.GONE);
		}	
	}
}

/*
 * Shows a hot topic's body in a full-screen WebView, without attachment resources. The
 * HotConsensus comes from the "detail" Parcelable extra. buildHtml wraps its content in a page,
 * and setupWebView enables JavaScript so the page's image-resizing script runs on load.
 */
package com.lz.activity.nanjing.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renbevel.library.core.config.ServerConfig;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.HotConsensus;

/** 热门问答详情，不显示附件资源 */
public class HotAnswer_DetailActivity extends BackActionBarActivity {
	private WebView webView;

	/** 生成HTML代码，图片按屏幕宽度缩放 */
	String buildHtml(String html) {
			// Plain content is wrapped in an Article skeleton that ends in a self-closing
			// "<Resource/>".
			if (!html.contains("<Article>")) {
				html = "<Article>\n"
				+ "         <Content><p>" + html + "</p></Content>\n"
				+ "         <Resource/>\n" + "         </Article> ";
			}
			// Everything from the first "<Resource>" onward is dropped, closing tags included. The
			// self-closing "<Resource/>" does not match, so wrapped content keeps it.
			int end = html.indexOf("<Resource>");
			if (end != -1)
				html = html.substring(0, end);
			String text = html;
			// Unlike Answer_DetailActivity, these replacements touch only the content and not the
			// page head.
			text = text.replace("<![CDATA[", "");
			text = text.replace("]]>", "");
			text = text.replace("%BaseUrl%", ServerConfig.getInstance().getBaseUrl());
			return "<?xml version=\\\"1.0\\\" encoding=\\\"UTF-8\\\" ?>"
					+ "<html>\n    <head>\n"
					+ "        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n"
					+ "<script type=\"text/javascript\">"
					+ "function reSizeImg(){\nvar imgs =document.getElementsByTagName('img');"
					+ "if(imgs != null){\nfor(var i = 0 ; i < imgs.length; i++)\n{\nvar img = imgs[i];\nif(img.width > document.body.clientWidth)\n{\nvar h = img.height * (document.body.clientWidth -10) / img.width;\n"
					+ "img.style.height = h+'px';;\nimg.style.width = (document.body.clientWidth -10)+'px';\n}\n}\n}\n}   </script> "
					+ "</head>\n    "
					+ "<body onload=\"reSizeImg();\">" + text + "  </body>\n</html>";
	}

	void setupWebView(WebView wv) {
		wv.setWebChromeClient(new WebChromeClient());
		wv.setWebViewClient(new WebViewClient());
		wv.getSettings().setDefaultTextEncodingName("UTF-8");
		wv.getSettings().setJavaScriptEnabled(true);// 可用JS
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(context);
		setContentView(webView);
		setupWebView(webView);
		final HotConsensus topic = getIntent().getParcelableExtra("detail");
		// A null title leaves the button's layout text; only its colour is set.
		setActionBarTitleColor(null, getResources().getColor(R.color.menuactivite));
		webView.loadDataWithBaseURL(null, buildHtml(topic.getContent()),
				"text/html", "UTF-8", "");
	}
}

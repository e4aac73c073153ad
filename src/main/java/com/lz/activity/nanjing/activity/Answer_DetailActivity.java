/*
 * Shows one question with its answers. A list view fills the screen. Its header holds a web view
 * for the question body plus title and time rows, and the answers adapter fills the rows below.
 * The question comes from the "detail" Parcelable extra, and onCreate stamps it with the current
 * user id before building the adapter. buildHtml wraps the body in a page whose script shrinks
 * wide images, and setupWebView enables JavaScript so that script can run on load.
 */
package com.lz.activity.nanjing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.renbevel.library.core.config.ServerConfig;
import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.AnswerBean;
import com.lz.activity.nanjing.db.bean.AnswerQuestion;

import java.util.List;

/** 详情 */
public class Answer_DetailActivity extends BackActionBarActivity {
	private WebView webView;
	private ListView listView;
	private TextView titleView;
	private TextView timeView;

	/** 生成HTML代码，图片按屏幕宽度缩放 */
	String buildHtml(String html) {
		// Content that already contains "<Article>" is inserted as is; anything else is wrapped in
		// an Article/Content/Resource skeleton inside a paragraph. The script narrows any image
		// wider than the body to body width minus 10 px and keeps its aspect ratio: body 360,
		// image 700x350 gives width 350 and height 350*350/700 = 175.
		String fmt = "<?xml version=\\\"1.0\\\" encoding=\\\"UTF-8\\\" ?>"
				+ "<html>\n    <head>\n"
				+ "        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n"
				+ "<script type=\"text/javascript\">"
				+ "function reSizeImg(){\nvar imgs =document.getElementsByTagName('img');"
				+ "if(imgs != null){\nfor(var i = 0 ; i < imgs.length; i++)\n{\nvar img = imgs[i];\nif(img.width > document.body.clientWidth)\n{\nvar h = img.height * (document.body.clientWidth -10) / img.width;\n"
				+ "img.style.height = h+'px';;\nimg.style.width = (document.body.clientWidth -10)+'px';\n}\n}\n}\n}   </script> "
				+ "</head>\n    "
				+ "<body onload=\"reSizeImg();\">"
				+

				(html.contains("<Article>") ? html
						: "<Article>\n"
								+ "         <Content><p>"
								+ html
								+ "</p></Content>\n"
								+ "         <Resource/>\n"
								+ "         </Article> ");

		// CDATA markers are removed so the enclosed markup renders, and %BaseUrl% placeholders
		// become the server base URL. These replacements run over the whole page built so far,
		// head included.
		fmt = fmt.replace("<![CDATA[", "");
		fmt = fmt.replace("]]>", "");
		fmt = fmt.replace("%BaseUrl%", ServerConfig.getInstance()
				.getBaseUrl());
		// The closing tags are appended after the replacements, so they are never touched by them.
		fmt += "  </body>\n</html>";
		return fmt;
	}

	void setupWebView(WebView wv) {
		wv.setWebChromeClient(new WebChromeClient());
		wv.setWebViewClient(new WebViewClient());
		wv.getSettings().setDefaultTextEncodingName("UTF-8");
		wv.getSettings().setJavaScriptEnabled(true);// 可用JS
	}

	/** 加载 所有的 回复 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.TRANSPARENT);
		setContentView(listView);
		View headView=getLayoutInflater().inflate(R.layout.answer_detail, null);
		webView = (WebView) headView.findViewById(R.id.answer_webview_title);
		setupWebView(webView);
		// The extra must be present, because question is used below without a null check.
		final AnswerQuestion question = getIntent().getParcelableExtra("detail");
		setActionBarTitleColor(
				this.getResources().getString(R.string.cms_questions_answers),
				getResources().getColor(R.color.menuactivite));
		titleView = (TextView) headView.findViewById(R.id.answer_main_list_item_label);
		titleView.setText(question.getTitle());
		timeView = (TextView) headView.findViewById(R.id.answer_main_list_item_time);
		timeView.setText(question.getTime());
		// The header is added before any adapter is set, which older platform versions require for
		// ListView headers.
		listView.addHeaderView(headView);
		question.setUserId(ApplicationQinghai.getUserId(context));
		List list = question.getAnswers();
		// Answers are handed to the adapter only when the list is non-empty and the first answer
		// has non-empty content; otherwise the adapter gets null. Only the first entry is checked.
		if (list != null && list.size() > 0
				&& !((AnswerBean) list.get(0)).getContent().isEmpty()) {
			listView.setAdapter(new AnswerListAdapter(this, question
					.getAnswers(), context));
		} else {
			listView.setAdapter(new AnswerListAdapter(this, null,
					context));
		}
		// The page is loaded with no base URL and an empty history URL.
		webView.loadDataWithBaseURL(null,
				buildHtml(question.getContent()), "text/html", "UTF-8",
				"");
	}

	

}

/*
 * Shows a stored community notice in a web view, with an image view that is shown only when image
 * data exists. loadNotice reads the "favourite" long extra as the record id, looks it up through
 * CommunityNoticeDbManager and loads its content as HTML. It runs from onCreate and again from
 * onNewIntent, so a reused instance switches to the new notice. Clicks on the image view go to
 * NoticeImageClickListener with the notice.
 */
package com.lz.activity.nanjing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.CommunityNoticeDbManager;
import com.lz.activity.nanjing.db.bean.CommunityNotice;

public class CommunityNoticeDetailActivity extends BackActionBarActivity {
	protected WebView contentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community_noticepage_detail_contentshow);
		contentView = (WebView) findViewById(R.id.content);
		contentView.getSettings().setJavaScriptEnabled(true);
		imageView = (ImageView) findViewById(R.id.image);
		loadNotice(getIntent());
	};

	/** 根据 Intent 加载公告 */
	void loadNotice(Intent intent) {
		// setActionBarTitle(null) leaves the title button with its layout text.
		this.noticeName = intent.getStringExtra("name");
		this.setActionBarTitle(null);
		// A missing extra gives id 0; if no notice is found, the views keep whatever they showed
		// before.
		long id = intent.getLongExtra("favourite", 0);
		CommunityNotice noticeBean = CommunityNoticeDbManager.getInstance(context).findById(id);
		if (noticeBean != null) {
			// A null MIME type makes the WebView treat the data as text/html.
			contentView.loadDataWithBaseURL(null, noticeBean.getContent(), null, null, null);
			// 可能有图片
			byte[] images = noticeBean.getImages();
			// The image view is hidden when fewer than two image bytes are stored, and shown
			// otherwise. The click listener is attached either way.
			if (images == null || images.length <= 1) {
				imageView.setVisibility(View.GONE);
			} else {
				imageView.setVisibility(View.VISIBLE);
			}
			this.imageView.setOnClickListener(new NoticeImageClickListener(this, noticeBean));
		}
	}

	private String noticeName = null;
	private ImageView imageView;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadNotice(intent);
	}
}

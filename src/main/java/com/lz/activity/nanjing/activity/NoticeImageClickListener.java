/*
 * Click handler that starts ImagePagerFromStringsActivity for one notice, passing what the
 * notice's getImages returns.
 */
package com.lz.activity.nanjing.activity;

import android.content.Intent;
import android.view.View;

import com.lz.activity.nanjing.db.bean.CommunityNotice;

/**
 * Opens the notice's images (the serialized url list) in ImagePagerFromStringsActivity.
 */
class NoticeImageClickListener implements View.OnClickListener {
	final CommunityNoticeDetailActivity activity;
	final CommunityNotice notice;

	NoticeImageClickListener(CommunityNoticeDetailActivity activity, CommunityNotice notice) {
		this.activity = activity;
		this.notice = notice;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ImagePagerFromStringsActivity.class);
		// The value goes in as it is under the key "images", which the viewer screen must read
		// with the same key.
		intent.putExtra("images", notice.getImages());
		activity.startActivity(intent);
	}
}

package com.lz.activity.nanjing.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ActionProvider;
import android.view.View;

/**
 * Share menu action: sends the page's title, content and image url as plain text through the
 * system chooser. It has no action view of its own, so the menu item keeps its icon.
 */
public class ShareActionProvider extends ActionProvider {

	private final Context context;
	private final String title;
	private final String content;
	private final String imageUrl;

	public ShareActionProvider(Context context, String title, String content,
			String imageUrl) {
		super(context);
		this.context = context;
		this.title = title;
		this.content = content;
		this.imageUrl = imageUrl;
	}

	@Override
	public View onCreateActionView() {
		return null;
	}

	@Override
	public boolean onPerformDefaultAction() {
		StringBuilder text = new StringBuilder();
		for (String part : new String[] { title, content, imageUrl }) {
			if (part != null && part.length() > 0) {
				text.append(text.length() > 0 ? "\n" : "").append(part);
			}
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text.toString());
		context.startActivity(Intent.createChooser(intent, "分享到"));
		return true;
	}
}

package com.lz.activity.nanjing.protocol;

import android.content.Context;

import com.lz.activity.nanjing.db.bean.QingChannelNews;

import org.json.JSONObject;

/**
 * News of a channel or articles of a paper. Not saved here: the caller saves what it shows.
 */
class NewsParser extends JsonListParser {

	@Override
	Object read(Context context, JSONObject obj) {
		QingChannelNews news = new QingChannelNews();
		if (obj.has("id")) {
			news.setId(obj.optLong("id"));
		}
		news.setChannelId(obj.optLong("channelId"));
		news.setSortOrder(obj.optInt("sortOrder"));
		news.setTitle(obj.optString("title"));
		news.setUrl(obj.optString("url"));
		news.setImageUrl(obj.optString("imageUrl"));
		news.setSummary(obj.optString("summary"));
		news.setTime(obj.optString("time"));
		return news;
	}
}

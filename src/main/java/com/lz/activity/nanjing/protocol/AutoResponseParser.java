package com.lz.activity.nanjing.protocol;

import android.content.Context;

import com.lz.activity.nanjing.tabpage.model.AutoResponseItem;

import org.json.JSONObject;

/**
 * The auto responses; AutoResponseItem reads its own fields from each object.
 */
class AutoResponseParser extends JsonListParser {

	@Override
	Object read(Context context, JSONObject obj) {
		AutoResponseItem item = new AutoResponseItem();
		item.parse(obj.toString());
		return item;
	}
}

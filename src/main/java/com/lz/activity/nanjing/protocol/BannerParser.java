/*
 * Turns each object of a JSON array body into a QingHaiBeautyBanner; JsonListParser walks the
 * array and calls read once per object, in order. Missing strings become "" and a missing
 * timestamp 0.
 */
package com.lz.activity.nanjing.protocol;

import android.content.Context;

import com.lz.activity.nanjing.protocol.bean.QingHaiBeautyBanner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The beauty banners, each with its imageList of image urls.
 */
class BannerParser extends JsonListParser {

	@Override
	Object read(Context context, JSONObject obj) {
		QingHaiBeautyBanner banner = new QingHaiBeautyBanner();
		banner.name = obj.optString("name");
		banner.linkUrl = obj.optString("linkUrl");
		banner.title = obj.optString("title");
		banner.timestamp = obj.optLong("timestamp");
		banner.description = obj.optString("description");
		banner.imageUrl = obj.optString("imageUrl");
		List<String> images = new ArrayList<String>();
		JSONArray array = obj.optJSONArray("imageList");
		// The null check sits in the loop condition, so a missing or non-array imageList leaves
		// the banner an empty list, never null.
		for (int i = 0; array != null && i < array.length(); i++) {
			images.add(array.optString(i));
		}
		banner.imageList = images;
		return banner;
	}
}

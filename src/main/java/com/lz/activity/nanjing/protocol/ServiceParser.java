/*
 * Reads each array object into a CommunityServiceCms with code, type, area, status, title and
 * content; missing text fields become "" and a missing status 0.
 */
package com.lz.activity.nanjing.protocol;

import android.content.Context;

import com.lz.activity.nanjing.db.bean.CommunityServiceCms;

import org.json.JSONObject;

/**
 * Community services (not saved here: the loader saves them).
 */
class ServiceParser extends JsonListParser {

	@Override
	Object read(Context context, JSONObject obj) {
		CommunityServiceCms service = new CommunityServiceCms();
		service.setCode(obj.optString("code"));
		service.setType(obj.optString("type"));
		service.setSocialArea(obj.optString("socialArea"));
		service.setStatus(obj.optInt("status"));
		service.setTitle(obj.optString("title"));
		service.setContent(obj.optString("content"));
		return service;
	}
}

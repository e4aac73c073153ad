package com.lz.activity.nanjing.protocol;

import android.content.Context;

import com.lz.activity.nanjing.db.bean.AnswerCategory;

import org.json.JSONObject;

/**
 * Parser for the question categories (not saved here: the callers save what they keep).
 */
public class CategoryProtocol extends JsonListParser {

	private static final CategoryProtocol instance = new CategoryProtocol();

	public static CategoryProtocol getInstance() {
		return instance;
	}

	@Override
	Object read(Context context, JSONObject obj) {
		AnswerCategory category = new AnswerCategory();
		// the server's id is the row key, so saving again updates the row
		category.setId(obj.optLong("id"));
		category.setCategoryId(obj.optString("categoryId"));
		category.setName(obj.optString("name"));
		return category;
	}
}

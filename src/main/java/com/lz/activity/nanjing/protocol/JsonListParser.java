package com.lz.activity.nanjing.protocol;

import android.content.Context;

import com.renbevel.library.service.request.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the parsers for bodies that are a JSON array of objects: one bean per object, in order.
 */
abstract class JsonListParser implements ResponseParser {

	@Override
	public Object parse(Context context, String body, Object params) throws JSONException {
		JSONArray array = new JSONArray(body);
		List list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			list.add(read(context, array.getJSONObject(i)));
		}
		return list;
	}

	/**
	 * The bean for one object of the array.
	 */
	abstract Object read(Context context, JSONObject obj) throws JSONException;
}

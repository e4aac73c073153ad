/*
 * Reads each array object into a ScienceInfoChannel with only id and name; a missing id gives 0, a
 * missing name "".
 */
package com.lz.activity.nanjing.protocol;

import android.content.Context;

import com.lz.activity.nanjing.db.bean.ScienceInfoChannel;

import org.json.JSONObject;

/**
 * The science info channels.
 */
class ChannelParser extends JsonListParser {

	@Override
	Object read(Context context, JSONObject obj) {
		ScienceInfoChannel channel = new ScienceInfoChannel();
		channel.setId(obj.optLong("id"));
		channel.setName(obj.optString("name"));
		return channel;
	}
}

/*
 * Parses the hot consensus body into HotConsensus beans through JsonListParser, saving each as it
 * is read. getInstance returns the one instance built at class load; it has no fields, so loads
 * that share it share no state.
 */
package com.lz.activity.nanjing.protocol;

import android.content.Context;

import com.lz.activity.nanjing.db.HotConsensusDbManager;
import com.lz.activity.nanjing.db.bean.HotConsensus;

import org.json.JSONObject;

/**
 * Parser for the hot consensus lists. Each item is saved through HotConsensusDbManager, which
 * ConsensusDataLoader reads the list from.
 */
public class ProtocolFactory extends JsonListParser {

	private static final ProtocolFactory instance = new ProtocolFactory();

	public static ProtocolFactory getInstance() {
		return instance;
	}

	@Override
	Object read(Context context, JSONObject obj) {
		HotConsensus item = new HotConsensus();
		item.setCode(obj.optString("code"));
		item.setTitle(obj.optString("title"));
		item.setContent(obj.optString("content"));
		// A missing or non-numeric viewCount becomes 0.
		item.setViewCount(obj.optInt("viewCount"));
		item.setUrl(obj.optString("url"));
		item.setImageUrl(obj.optString("imageUrl"));
		item.setTime(obj.optString("time"));
		HotConsensusDbManager.getInstance(context).save(item);
		return item;
	}
}

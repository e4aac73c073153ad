/*
 * Reads each array object into a CommunityareaTree and saves it during the parse, so rows are
 * stored before the list returns.
 */
package com.lz.activity.nanjing.protocol;

import android.content.Context;

import com.lz.activity.nanjing.db.CommunityareaTreeDbManager;
import com.lz.activity.nanjing.db.bean.CommunityareaTree;

import org.json.JSONObject;

/**
 * Community tree rows; each is saved through CommunityareaTreeDbManager, unchecked when new.
 */
class CommunityParser extends JsonListParser {

	@Override
	Object read(Context context, JSONObject obj) {
		CommunityareaTree tree = new CommunityareaTree();
		tree.setCode(obj.optString("code"));
		tree.setPid(obj.optString("pid"));
		tree.setName(obj.optString("name"));
		tree.setDeepth(obj.optString("deepth"));
		tree.setChecked(false);
		// An exception thrown by save leaves read and ends the loop in JsonListParser.parse, so
		// later rows are neither saved nor returned.
		CommunityareaTreeDbManager.getInstance(context).save(tree);
		return tree;
	}
}

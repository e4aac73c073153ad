/*
 * Handler for MyAnswerListFragment that tells two message kinds apart. Code 0 carries a
 * JSONObject, from which the nickname is read when present; it stays empty when the key is missing
 * or unreadable. Code 1 carries a Bitmap, and other codes fall through untouched.
 */
package com.lz.activity.nanjing.tabpage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoHandler extends Handler {

	final MyAnswerListFragment fragment;

	UserInfoHandler(MyAnswerListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 0) {
			JSONObject jsonObject = (JSONObject) msg.obj;
			String nickname = "";
			if (jsonObject.has("nickname")) {
				try {
					nickname = jsonObject.getString("nickname");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (msg.what == 1) {
			Bitmap bitmap = (Bitmap) msg.obj;
		}
	}
}

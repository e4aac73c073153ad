/*
 * Stand-in for the QQ sign-in SDK's auth object (a sign-in service: not rebuilt, a plain
 * stand-in under the short name the app calls). Its login completes at once, with no network and
 * no screen, and it remembers nothing: the app's QQAuthHelper keeps the session.
 */
package com.tencent.tauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class c {
	private static int count = 0;
	private final String appId;

	private c(String appId) {
		this.appId = appId;
	}

	public static c a(String appId, Context context) {
		return new c(appId);
	}

	/** Signs in at once: {"openid": "qq_<appId>_<n>", "access_token": "token_<n>"}, n counting up. */
	public JSONObject login(Context context) {
		int n;
		synchronized (c.class) {
			n = ++count;
		}
		try {
			return new JSONObject().put("openid", "qq_" + appId + "_" + n)
					.put("access_token", "token_" + n);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}

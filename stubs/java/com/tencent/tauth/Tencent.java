/*
 * Stand-in for the QQ sign-in SDK's session object (a sign-in service: not rebuilt, a plain
 * stand-in). It holds the session set on it (open id and token) for its own lifetime only.
 */
package com.tencent.tauth;

import android.content.Context;

import org.json.JSONObject;

public class Tencent {
	private final c auth;
	private String openId;
	private String accessToken;

	private Tencent(c auth) {
		this.auth = auth;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(c.a(appId, context));
	}

	/** Whether a session is set. */
	public boolean a() {
		return openId != null && accessToken != null;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/** Signs in at once (see c.login) and sets the session on this instance. */
	public JSONObject login(Context context) {
		JSONObject response = auth.login(context);
		openId = response.optString("openid");
		accessToken = response.optString("access_token");
		return response;
	}
}

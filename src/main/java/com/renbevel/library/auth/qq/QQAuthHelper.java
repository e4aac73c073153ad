package com.renbevel.library.auth.qq;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tauth.Tencent;
import com.tencent.tauth.c;

import org.json.JSONObject;

/**
 * QQ sign-in and the kept session: the signed-in account (open id) and token live in the
 * preferences file "qq_session", so the session outlives the QQ objects and the process.
 */
public class QQAuthHelper {
	private static final String FILE = "qq_session";
	private static final String KEY_ACCOUNT = "account";
	private static final String KEY_TOKEN = "token";

	/** Set by init; login signs in through it. */
	private static c qqAuth;

	public static void init(c auth, Context context) {
		qqAuth = auth;
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	/** Sets the kept session, if any, on tencent, so that its a() reports it. */
	public static void restoreSession(Tencent tencent, Context context) {
		String account = getAccount(context);
		String token = preferences(context).getString(KEY_TOKEN, null);
		if (account != null && token != null) {
			tencent.setOpenId(account);
			tencent.setAccessToken(token);
		}
	}

	/** The signed-in account, or null. */
	public static String getAccount(Context context) {
		return preferences(context).getString(KEY_ACCOUNT, null);
	}

	/** Signs in through the object given to init, keeps the session, then tells listener. */
	public static void login(Context context, LoginListener listener) {
		JSONObject response = qqAuth.login(context);
		preferences(context).edit()
				.putString(KEY_ACCOUNT, response.optString("openid"))
				.putString(KEY_TOKEN, response.optString("access_token")).commit();
		listener.onComplete(response);
	}
}

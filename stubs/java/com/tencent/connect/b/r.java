/*
 * Stand-in for the QQ SDK's share object (a sign-in service: not rebuilt, a plain stand-in under
 * the short name the app calls). The app only creates it.
 */
package com.tencent.connect.b;

import android.content.Context;

public class r {

	public static r a(String appId, Context context) {
		return new r();
	}
}

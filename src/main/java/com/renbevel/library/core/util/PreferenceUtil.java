package com.renbevel.library.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in the app's private SharedPreferences files; file names the file.
 */
public class PreferenceUtil {

	private static SharedPreferences open(String file, Context context) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/**
	 * The stored text, or "" when there is none.
	 */
	public static String getString(String file, Context context, String key) {
		return open(file, context).getString(key, "");
	}

	public static void putString(String file, Context context, String key, String value) {
		open(file, context).edit().putString(key, value).commit();
	}

	public static void putBoolean(String file, Context context, String key, boolean value) {
		open(file, context).edit().putBoolean(key, value).commit();
	}

	/**
	 * The stored number, or 0 when there is none.
	 */
	public static int getInt(String file, Context context, String key) {
		return open(file, context).getInt(key, 0);
	}
}

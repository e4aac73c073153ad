/*
 * Logs at verbose, debug or info level under the tag "LogUtil"; String.valueOf turns a null
 * message into "null".
 */
package com.renbevel.library.core.util;

import android.util.Log;

/**
 * Writes to the Android log under one tag.
 */
public class LogUtil {

	private static final String TAG = "LogUtil";

	public static void log(String message) {
		Log.v(TAG, String.valueOf(message));
	}

	public static void debug(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void info(String message) {
		Log.i(TAG, String.valueOf(message));
	}
}

package com.renbevel.library.core.util;

import android.os.SystemClock;

/**
 * Tells a second Back press within two seconds from a first one.
 */
public class BackPressUtil {

	private static final long INTERVAL = 2000;

	private static boolean pressed = false;

	private static long lastPressTime;

	/**
	 * True when the previous call was less than two seconds ago; that pair is then used up.
	 */
	public static synchronized boolean isDoublePress() {
		long now = SystemClock.elapsedRealtime();
		if (pressed && now - lastPressTime < INTERVAL) {
			pressed = false;
			return true;
		}
		pressed = true;
		lastPressTime = now;
		return false;
	}
}

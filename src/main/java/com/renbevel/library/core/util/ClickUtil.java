package com.renbevel.library.core.util;

import android.os.SystemClock;

/**
 * Tells taps that follow the previous one too closely.
 */
public class ClickUtil {

	private static final long INTERVAL = 800;

	private static boolean clicked = false;

	private static long lastClickTime;

	/**
	 * True when the previous call was less than 800 ms ago.
	 */
	public static synchronized boolean isFastClick() {
		long now = SystemClock.elapsedRealtime();
		boolean fast = clicked && now - lastClickTime < INTERVAL;
		clicked = true;
		lastClickTime = now;
		return fast;
	}
}

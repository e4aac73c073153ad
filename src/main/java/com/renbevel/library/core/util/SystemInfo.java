package com.renbevel.library.core.util;

import android.os.Build;

/**
 * Facts about the device and keys the app stores about itself.
 */
public class SystemInfo {

	/** The device's API level. */
	public static final int SDK_VERSION = Build.VERSION.SDK_INT;

	/** Put after the app name, the preference key telling whether the app is running. */
	public static final String RUNNING_KEY = "_running";
}

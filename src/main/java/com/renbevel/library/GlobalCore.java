package com.renbevel.library;

/**
 * Values shared by the whole app.
 */
public class GlobalCore {

	/**
	 * The app's package name, set by the Application in onCreate. Broadcast actions start with it.
	 */
	public static String packageName = "";
}

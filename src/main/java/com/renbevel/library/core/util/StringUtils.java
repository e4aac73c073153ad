package com.renbevel.library.core.util;

/**
 * Text checks.
 */
public class StringUtils {

	/**
	 * True for null and for text that is blank after trimming.
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}
}

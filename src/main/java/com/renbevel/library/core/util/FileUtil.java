package com.renbevel.library.core.util;

/**
 * File names made from urls.
 */
public class FileUtil {

	/**
	 * The url's last path segment (query included), with every character other than letters,
	 * digits, '.', '_' and '-' made '_'; "index" when the url ends in '/'.
	 */
	public static String getFileName(String url) {
		String name = url.substring(url.lastIndexOf('/') + 1);
		if (name.length() == 0) {
			return "index";
		}
		return name.replaceAll("[^A-Za-z0-9._-]", "_");
	}
}

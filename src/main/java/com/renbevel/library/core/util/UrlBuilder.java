package com.renbevel.library.core.util;

import java.util.List;

/**
 * Urls with '#' slots.
 */
public class UrlBuilder {

	/**
	 * Puts params into the '#' slots of url in order. Extra params are ignored; slots left
	 * without a param stay '#'.
	 */
	public static String build(String url, List params) {
		if (params == null) {
			return url;
		}
		StringBuilder built = new StringBuilder();
		int index = 0;
		for (int i = 0; i < url.length(); i++) {
			char c = url.charAt(i);
			if (c == '#' && index < params.size()) {
				built.append(params.get(index++));
			} else {
				built.append(c);
			}
		}
		return built.toString();
	}
}

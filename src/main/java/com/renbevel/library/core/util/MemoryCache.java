package com.renbevel.library.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects kept in memory by key for the life of the process.
 */
public class MemoryCache {

	private static MemoryCache instance;

	private final Map<String, Object> values = new HashMap<String, Object>();

	private MemoryCache() {
	}

	public static synchronized MemoryCache getInstance() {
		if (instance == null) {
			instance = new MemoryCache();
		}
		return instance;
	}

	/**
	 * The object put under key, or null.
	 */
	public synchronized Object get(String key) {
		return values.get(key);
	}

	public synchronized void put(String key, Object value) {
		values.put(key, value);
	}
}

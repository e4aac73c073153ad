package com.renbevel.library.core.storage;

/**
 * Folders the app keeps files in, under Context.getFilesDir().
 */
public class StoragePaths {

	/** Pages kept for reading offline. */
	public static final String PAGE_CACHE_DIR = "/pagecache/";
}

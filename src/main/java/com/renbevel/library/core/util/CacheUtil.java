package com.renbevel.library.core.util;

import android.content.Context;
import android.os.Handler;

import com.renbevel.library.core.storage.StoragePaths;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: the cache folder and the pages kept for offline reading.
 */
public class CacheUtil {

	/**
	 * Size of the cache as text, e.g. "12.3KB".
	 */
	public static String getCacheSize(Context context) {
		long size = sizeOf(context.getCacheDir()) + sizeOf(pageCacheDir(context));
		return formatSize(size);
	}

	/**
	 * Deletes what the cache folders hold (the folders stay), then sends message 0 to handler.
	 */
	public static void clearCache(Handler handler, Context context) {
		deleteContents(context.getCacheDir());
		deleteContents(pageCacheDir(context));
		handler.sendEmptyMessage(0);
	}

	private static File pageCacheDir(Context context) {
		return new File(context.getFilesDir() + StoragePaths.PAGE_CACHE_DIR);
	}

	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	private static void deleteContents(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				deleteContents(child);
			}
			child.delete();
		}
	}

	static String formatSize(long size) {
		if (size < 1024) {
			return size + "B";
		}
		double kb = size / 1024.0;
		if (kb < 1024) {
			return String.format(Locale.US, "%.1fKB", kb);
		}
		double mb = kb / 1024;
		if (mb < 1024) {
			return String.format(Locale.US, "%.1fMB", mb);
		}
		return String.format(Locale.US, "%.1fGB", mb / 1024);
	}
}

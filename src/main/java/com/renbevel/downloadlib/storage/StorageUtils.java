package com.renbevel.downloadlib.storage;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StorageUtils {

	/**
	 * Creates the folder if it is missing and returns it. A relative path is taken under the
	 * external storage directory (a package name gives a folder of that name there).
	 */
	public static File ensureDir(String path) throws IOException {
		File dir = new File(path);
		if (!dir.isAbsolute()) {
			dir = new File(Environment.getExternalStorageDirectory(), path);
		}
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot create folder " + dir);
		}
		return dir;
	}
}

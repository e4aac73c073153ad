package com.renbevel.downloadlib.storage;

import com.renbevel.library.core.config.ServerConfig;

/**
 * The files the add button steps through, on the configured server.
 */
public class DownloadUrls {

	public static String[] urls = {
			ServerConfig.getInstance().getServerUrl() + "/download/1.zip",
			ServerConfig.getInstance().getServerUrl() + "/download/2.zip",
			ServerConfig.getInstance().getServerUrl() + "/download/3.zip" };
}

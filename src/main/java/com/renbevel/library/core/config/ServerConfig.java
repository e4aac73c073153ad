package com.renbevel.library.core.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Server addresses, read from server.properties beside this class. The system property
 * nanjing.server, when set, takes the place of the file's "server".
 */
public class ServerConfig {

	private static final String SERVER_PROPERTY = "nanjing.server";

	private static ServerConfig instance;

	private final Properties settings = new Properties();

	private ServerConfig() {
		InputStream in = ServerConfig.class.getResourceAsStream("server.properties");
		if (in != null) {
			try {
				settings.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static synchronized ServerConfig getInstance() {
		if (instance == null) {
			instance = new ServerConfig();
		}
		return instance;
	}

	/**
	 * The server address without a trailing slash, e.g. "http://localhost:8080".
	 */
	public String getServerUrl() {
		String server = System.getProperty(SERVER_PROPERTY);
		if (server == null || server.length() == 0) {
			server = settings.getProperty("server", "http://localhost:8080");
		}
		server = server.trim();
		while (server.endsWith("/")) {
			server = server.substring(0, server.length() - 1);
		}
		return server;
	}

	/**
	 * Base for relative links in pages; the same as the server address.
	 */
	public String getBaseUrl() {
		return getServerUrl();
	}

	/**
	 * The host the app talks to; the same as the server address.
	 */
	public String getHostUrl() {
		return getServerUrl();
	}

	/**
	 * The value of key in the settings; relative values are put after the server address
	 * ("FILE_SERVER" gives e.g. "http://localhost:8080/files/").
	 */
	public String getUrl(String key, boolean relative) {
		String value = settings.getProperty(key, "").trim();
		return relative ? getServerUrl() + value : value;
	}
}

/*
 * Creates one HttpManager on the first getInstance call, under the class lock, and that manager
 * hands out a single HttpClient.
 */
package com.renbevel.library.core.net.http;

/**
 * Hands out the one HttpClient the app uses.
 */
public class HttpManager {

	private static HttpManager instance;

	private final HttpClient client = new HttpClient();

	private HttpManager() {
	}

	public static synchronized HttpManager getInstance() {
		if (instance == null) {
			instance = new HttpManager();
		}
		return instance;
	}

	public HttpClient getClient() {
		return client;
	}
}

/*
 * Sends one JSON POST per call and returns only the status code; the body goes both into the url
 * and into the request body. The singleton keeps no state, and each call opens its own connection.
 */
package com.lz.activity.nanjing.service;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts JSON bodies.
 */
public class HttpPostClient {

	private static HttpPostClient instance;

	private HttpPostClient() {
	}

	public static synchronized HttpPostClient getInstance() {
		if (instance == null) {
			instance = new HttpPostClient();
		}
		return instance;
	}

	/**
	 * Puts the URL-encoded body in place of '#' in url, POSTs body as application/json (UTF-8)
	 * and returns the HTTP status. Any IOException becomes a ConnectionException.
	 */
	public int post(String url, String body) throws ConnectionException {
		HttpURLConnection connection = null;
		try {
			// replace swaps every '#', so two placeholders get the body twice and a url with none
			// is used as is. Example: "...?data=#" with body {"a":1} becomes
			// "...?data=%7B%22a%22%3A1%7D".
			String target = url.replace("#", URLEncoder.encode(body, "UTF-8"));
			byte[] bytes = body.getBytes("UTF-8");
			connection = (HttpURLConnection) new URL(target).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			// Content-Length comes from the UTF-8 byte count, not the char count, so non-ASCII
			// bodies are sized right.
			connection.setFixedLengthStreamingMode(bytes.length);
			OutputStream out = connection.getOutputStream();
			out.write(bytes);
			out.close();
			int status = connection.getResponseCode();
			// The response is opened and closed unread; statuses of 400 and above use the error
			// stream, which can be null.
			InputStream in = status < 400 ? connection.getInputStream()
					: connection.getErrorStream();
			if (in != null) {
				in.close();
			}
			return status;
		} catch (IOException e) {
			throw new ConnectionException(e.toString());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}

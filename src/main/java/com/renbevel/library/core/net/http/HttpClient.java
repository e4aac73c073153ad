/*
 * Sends GET and form-encoded POST requests, each on a connection that open sets up with a
 * 15-second connect and read timeout. openStream returns the live body to the caller. post encodes
 * the map with formEncode, writes it, reads the status, closes the response stream and
 * disconnects. Any IOException in post comes back wrapped in an HttpException.
 */
package com.renbevel.library.core.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * Plain HTTP over HttpURLConnection.
 */
public class HttpClient {

	private static final int TIMEOUT = 15000;

	/**
	 * Package-private, so instances are made only inside this package, such as the one HttpManager
	 * keeps.
	 */
	HttpClient() {
	}

	/**
	 * GETs url and returns the body; the caller closes it. An error status throws IOException.
	 */
	public InputStream openStream(String url) throws IOException {
		HttpURLConnection connection = open(url);
		return connection.getInputStream();
	}

	/**
	 * POSTs params form-encoded (UTF-8) to url and returns the HTTP status.
	 */
	public Integer post(String url, Map params) throws HttpException {
		HttpURLConnection connection = null;
		try {
			byte[] body = formEncode(params).getBytes("UTF-8");
			connection = open(url);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			// The body is encoded before connecting, so its exact length is known and the request
			// can stream without buffering.
			connection.setFixedLengthStreamingMode(body.length);
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			int status = connection.getResponseCode();
			// For statuses of 400 and up, getInputStream throws, so the error stream is closed
			// instead; it can be null when no body came.
			InputStream in = status < 400 ? connection.getInputStream()
					: connection.getErrorStream();
			if (in != null) {
				in.close();
			}
			return status;
		} catch (IOException e) {
			throw new HttpException("post failed: " + url, e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private HttpURLConnection open(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url)
				.openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		return connection;
	}

	private String formEncode(Map params) throws UnsupportedEncodingException {
		StringBuilder form = new StringBuilder();
		// A null map gives an empty body, so post sends a zero-length request.
		if (params == null) {
			return "";
		}
		Iterator it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			if (form.length() > 0) {
				form.append('&');
			}
			// Keys and values are encoded separately, so '&' or '=' inside them stays data; for
			// example {q: "a b"} gives "q=a+b", and a null value gives "q=".
			form.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
			form.append('=');
			Object value = entry.getValue();
			form.append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
		}
		return form.toString();
	}
}

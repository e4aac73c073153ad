package com.renbevel.library.service.request;

import android.content.Context;
import android.util.Log;

import com.renbevel.library.core.net.http.HttpManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches a url and hands the body to a parser.
 */
public class RequestManager {

	private static RequestManager instance;

	private RequestManager() {
	}

	public static synchronized RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	/**
	 * GETs url and returns parser.parse(context, body, params); null when the fetch or the parse
	 * fails. Call it off the main thread.
	 */
	public Object request(Context context, String url, ResponseParser parser, Object params) {
		try {
			String body = readText(HttpManager.getInstance().getClient().openStream(url));
			return parser.parse(context, body, params);
		} catch (Exception e) {
			Log.w("RequestManager", "request failed: " + url, e);
			return null;
		}
	}

	/**
	 * Reads the stream to its end as UTF-8 and closes it.
	 */
	public static String readText(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}

/*
 * Serves both RemoteDataService calls the same way: fill a server path's '#' slots with
 * URL-encoded parameters, fetch it through RequestManager, and parse the JSON body into beans.
 * Each call goes through fetch, which turns RequestManager's null (a failed fetch or parse) into a
 * RemoteException, and wraps its result in a one-entry map under the key the interface documents.
 * The calls block on the network.
 */
package com.renbevel.library.service;

import android.content.Context;
import android.os.RemoteException;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.core.db.dbbean.NewsChannelNewsDetail;
import com.renbevel.library.core.db.dbbean.Paper;
import com.renbevel.library.core.util.UrlBuilder;
import com.renbevel.library.service.request.RequestManager;
import com.renbevel.library.service.request.ResponseParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RemoteDataService over the server's HTTP endpoints, through RequestManager. Call it off the
 * main thread.
 */
public class RemoteDataClient implements RemoteDataService {

	private final Context context;

	public RemoteDataClient(Context context) {
		this.context = context;
	}

	@Override
	public Map getProducts(String code) throws RemoteException {
		List params = new ArrayList();
		// Encoded so characters such as '&' or spaces in the code cannot break the query string.
		params.add(URLEncoder.encode(code));
		Map map = new HashMap();
		map.put("listProduct", fetch("/appNJ/queryProductsAction.action?code=#", params, new ProductsParser()));
		return map;
	}

	@Override
	public Map queryNewsDetail(List params) throws RemoteException {
		List encoded = new ArrayList();
		for (Object param : params) {
			// A null element becomes an empty value instead of reaching encode, so the three slots
			// stay aligned: [5, null, 2] gives channelId=5&newsId=&type=2.
			encoded.add(param == null ? "" : URLEncoder.encode(param.toString()));
		}
		Map map = new HashMap();
		map.put("newChannelNewsDetail", fetch("/appNJ/queryNewsDetailAction.action?channelId=#&newsId=#&type=#",
				encoded, new DetailParser()));
		return map;
	}

	/**
	 * Fetches the path on the server; a failed fetch or parse becomes a RemoteException.
	 */
	private Object fetch(String path, List params, ResponseParser parser) throws RemoteException {
		// The server base is looked up on each call rather than kept in a field.
		String url = UrlBuilder.build(ServerConfig.getInstance().getServerUrl() + path, params);
		Object result = RequestManager.getInstance().request(context, url, parser, null);
		if (result == null) {
			throw new RemoteException("no answer from " + url);
		}
		return result;
	}

	/** [{id, title, imageUrl}] to a List of Paper. */
	private static final class ProductsParser implements ResponseParser {
		@Override
		public Object parse(Context context, String body, Object params) throws Exception {
			JSONArray array = new JSONArray(body);
			List<Paper> papers = new ArrayList<Paper>();
			for (int i = 0; i < array.length(); i++) {
				// A non-object element throws and fails the whole parse; missing fields fall back
				// to optLong's 0 and optString's empty string.
				JSONObject obj = array.getJSONObject(i);
				Paper paper = new Paper();
				paper.setId(obj.optLong("id"));
				paper.setTitle(obj.optString("title"));
				paper.setImageUrl(obj.optString("imageUrl"));
				papers.add(paper);
			}
			return papers;
		}
	}

	/** {id, title, date, paperName, content} to a NewsChannelNewsDetail. */
	private static final class DetailParser implements ResponseParser {
		@Override
		public Object parse(Context context, String body, Object params) throws Exception {
			// The body must be one JSON object; an array or malformed text throws, the request
			// yields null, and fetch raises a RemoteException.
			JSONObject obj = new JSONObject(body);
			NewsChannelNewsDetail detail = new NewsChannelNewsDetail();
			detail.id = obj.optString("id");
			detail.title = obj.optString("title");
			detail.date = obj.optString("date");
			detail.paperName = obj.optString("paperName");
			detail.content = obj.optString("content");
			return detail;
		}
	}
}

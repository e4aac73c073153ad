package com.renbevel.downloadlib.services;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One download: a single url, or several urls that make one download together. Serializable, so it
 * travels in an Intent extra.
 */
public class DownloadBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key the download is stored and acted on by: the url, or the urls joined by "|".
	 */
	public String urlKey;

	private String url;
	private ArrayList<String> urls;
	private String savePath;
	private long totalSize;

	public DownloadBean(String url, String savePath) {
		this.url = url;
		this.savePath = savePath;
		this.urlKey = url;
	}

	/**
	 * totalSize is the size of all the urls together (0 if not known).
	 */
	public DownloadBean(List<String> urls, String savePath, long totalSize) {
		this.urls = new ArrayList<String>(urls);
		this.savePath = savePath;
		this.totalSize = totalSize;
		StringBuilder key = new StringBuilder();
		for (String u : urls) {
			if (key.length() > 0) {
				key.append('|');
			}
			key.append(u);
		}
		this.urlKey = key.toString();
	}

	/**
	 * The url of a single download; null for several urls.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Every url of the download (one for a single download).
	 */
	public List<String> getUrls() {
		return isSingle() ? Collections.singletonList(url) : urls;
	}

	public String getSavePath() {
		return savePath;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public boolean isSingle() {
		return urls == null;
	}
}

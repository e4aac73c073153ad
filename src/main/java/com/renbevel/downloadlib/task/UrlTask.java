/*
 * A Task subtype built from one URL string, which is passed straight to Task.
 */
package com.renbevel.downloadlib.task;

/**
 * 网络下载任务
 */
public class UrlTask extends Task {

	public UrlTask(String url) {
		super(url);
	}

}

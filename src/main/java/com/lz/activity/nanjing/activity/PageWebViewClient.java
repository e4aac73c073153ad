package com.lz.activity.nanjing.activity;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renbevel.library.core.storage.StoragePaths;
import com.renbevel.library.core.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Keeps links in the WebView, and keeps each finished web page for offline reading under
 * getFilesDir() + PAGE_CACHE_DIR, where PageDetailActivity looks for it.
 */
class PageWebViewClient extends WebViewClient {

	final BackActionBarActivity activity;

	PageWebViewClient(BackActionBarActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		savePage(activity, url);
	}

	/**
	 * Fetches the page's HTML again on a new thread and writes it to the offline file. Local
	 * pages (file:, data:) are not saved; a failed fetch leaves the old copy.
	 */
	static void savePage(Context context, final String url) {
		if (url == null || !url.startsWith("http")) {
			return;
		}
		final File file = new File(context.getFilesDir() + StoragePaths.PAGE_CACHE_DIR
				+ FileUtil.getFileName(url));
		new Thread() {
			@Override
			public void run() {
				File temp = new File(file.getPath() + ".tmp");
				file.getParentFile().mkdirs();
				try (InputStream in = new URL(url).openStream();
						OutputStream out = new FileOutputStream(temp)) {
					byte[] buffer = new byte[4096];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} catch (Exception e) {
					e.printStackTrace();
					temp.delete();
					return;
				}
				temp.renameTo(file);
			}
		}.start();
	}
}

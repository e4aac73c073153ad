/*
 * Runs on the thread started by ConfirmClearListener and hands the handler and the fragment
 * context to CacheUtil.clearCache.
 */
package com.lz.activity.nanjing.tabpage;

import com.renbevel.library.core.util.CacheUtil;

final class ClearCacheRunnable implements Runnable {

	final ConfirmClearListener listener;

	ClearCacheRunnable(ConfirmClearListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		CacheUtil.clearCache(listener.handler, listener.clickListener.fragment.context);
	}
}

/*
 * OK button of the clear-cache dialog. It dismisses the dialog, then starts a new thread running
 * ClearCacheRunnable, so clearing stays off the UI thread; it also carries the handler that the
 * runnable passes on.
 */
package com.lz.activity.nanjing.tabpage;

import android.content.DialogInterface;
import android.os.Handler;

class ConfirmClearListener implements DialogInterface.OnClickListener {

	final MenuItemClickListener clickListener;
	final Handler handler;

	ConfirmClearListener(MenuItemClickListener clickListener, Handler handler) {
		this.clickListener = clickListener;
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new Thread(new ClearCacheRunnable(this)).start();

	}
}

/*
 * Shows short toasts from any thread: each show call wraps the text in a ToastTask, which runs at
 * once on the main looper or is posted to it otherwise.
 */
package com.renbevel.library.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts. A call from another thread shows the toast on the main thread.
 */
public class ToastUtil {

	public static void show(Context context, int resId) {
		show(context, context.getString(resId));
	}

	public static void show(Context context, String text) {
		ToastTask task = new ToastTask(context, text);
		// A thread with no looper gets null here, so it also takes the posting branch.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			new Handler(Looper.getMainLooper()).post(task);
		}
	}

	private static class ToastTask implements Runnable {
		private final Context context;
		private final String text;

		ToastTask(Context context, String text) {
			this.context = context;
			this.text = text;
		}

		@Override
		public void run() {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
}

package com.renbevel.library.service;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Runs a TaskCallback as soon as it is constructed: doInBackground on a new thread, then
 * onPostExecute(this) on the main thread. A RuntimeException in the background is logged and
 * leaves the result null.
 */
public class TaskRunner {

	private final TaskCallback callback;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private volatile Object result;

	public TaskRunner(TaskCallback callback) {
		this.callback = callback;
		new Thread(new Background()).start();
	}

	/**
	 * What doInBackground returned.
	 */
	public Object getResult() {
		return result;
	}

	private class Background implements Runnable {
		@Override
		public void run() {
			try {
				result = callback.doInBackground();
			} catch (RuntimeException e) {
				Log.e("TaskRunner", "background step failed", e);
			}
			mainHandler.post(new Finish());
		}
	}

	private class Finish implements Runnable {
		@Override
		public void run() {
			callback.onPostExecute(TaskRunner.this);
		}
	}
}

package com.lz.activity.nanjing.activity;

import android.os.AsyncTask;

/**
 * Runs the launcher's version check off the main thread, then shows the protocol page.
 */
class LoadingTask extends AsyncTask {

	final LoadingActivity activity;

	LoadingTask(LoadingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return activity.doInBackground();
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.showProtocolPage();
	}
}

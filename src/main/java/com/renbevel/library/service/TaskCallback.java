package com.renbevel.library.service;

/**
 * Work for a TaskRunner.
 */
public interface TaskCallback {

	/**
	 * Runs off the main thread; what it returns is the task's result.
	 */
	Object doInBackground();

	/**
	 * Runs on the main thread afterwards; task.getResult() gives the result.
	 */
	void onPostExecute(TaskRunner task);
}

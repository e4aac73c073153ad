package com.renbevel.downloadlib.services;

import android.os.Handler;

import com.renbevel.downloadlib.task.Task;
import com.renbevel.downloadlib.task.UrlTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One download in the service's list: the bean and a task for each of its urls. Its figures are
 * read on the main thread; each change is posted to the service's handler.
 */
public class DownloadEntry implements Task.Listener {

	public static final int DOWNLOADING = 0;
	public static final int PAUSED = 1;
	public static final int FINISHED = 2;
	public static final int FAILED = 3;

	final DownloadBean bean;
	final List<Task> tasks = new ArrayList<Task>();
	private final Handler handler;
	private boolean started;
	private volatile boolean paused;
	private volatile boolean failed;

	DownloadEntry(DownloadBean bean, Handler handler) {
		this.bean = bean;
		this.handler = handler;
		for (String url : bean.getUrls()) {
			tasks.add(new UrlTask(url));
		}
	}

	public DownloadBean getBean() {
		return bean;
	}

	/**
	 * The file name of the (first) url.
	 */
	public String getTitle() {
		String url = bean.getUrls().get(0);
		return url.substring(url.lastIndexOf('/') + 1);
	}

	public int getState() {
		if (failed) {
			return FAILED;
		}
		boolean done = true;
		for (Task task : tasks) {
			done &= task.isFinished();
		}
		if (done) {
			return FINISHED;
		}
		return paused ? PAUSED : DOWNLOADING;
	}

	/**
	 * Percent done, 0 while the size is not known.
	 */
	public int getProgress() {
		long bytes = 0;
		long total = 0;
		for (Task task : tasks) {
			bytes += task.getBytes();
			if (task.getTotal() < 0) {
				total = -1;
			} else if (total >= 0) {
				total += task.getTotal();
			}
		}
		if (!bean.isSingle() && bean.getTotalSize() > 0) {
			total = bean.getTotalSize();
		}
		return total > 0 ? (int) (bytes * 100 / total) : 0;
	}

	/**
	 * Bytes per second.
	 */
	public long getSpeed() {
		long speed = 0;
		for (Task task : tasks) {
			speed += task.getSpeed();
		}
		return speed;
	}

	boolean isStarted() {
		return started;
	}

	void start(File dir) {
		started = true;
		paused = false;
		failed = false;
		for (Task task : tasks) {
			String url = task.getUrl();
			task.start(new File(dir, url.substring(url.lastIndexOf('/') + 1)), this);
		}
		changed();
	}

	void pause() {
		paused = true;
		for (Task task : tasks) {
			task.pause();
		}
		changed();
	}

	void resume() {
		paused = false;
		failed = false;
		for (Task task : tasks) {
			task.resume();
		}
		changed();
	}

	void cancel() {
		for (Task task : tasks) {
			task.cancel();
		}
	}

	/**
	 * Marks the entry failed without starting it (its folder could not be made).
	 */
	void fail() {
		failed = true;
		changed();
	}

	@Override
	public void onProgress(Task task, long bytes, long total, long speed) {
		changed();
	}

	@Override
	public void onFinished(Task task) {
		changed();
	}

	/**
	 * Reported once; the other urls of the entry stop too, and continue retries it.
	 */
	@Override
	public void onFailed(Task task, IOException e) {
		e.printStackTrace();
		failed = true;
		for (Task t : tasks) {
			t.pause();
		}
		changed();
	}

	private void changed() {
		handler.sendEmptyMessage(0);
	}
}

package com.renbevel.downloadlib.task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one url to a file on a thread of its own. It can be paused, continued (asking the
 * server for the rest with a Range header, or starting over when the server sends it all) and
 * cancelled (the file is deleted). A failure is reported once and not retried.
 */
public class Task implements Runnable {

	/**
	 * Told on the download thread.
	 */
	public interface Listener {

		/**
		 * total is -1 when the server gives no length; speed is in bytes per second.
		 */
		void onProgress(Task task, long bytes, long total, long speed);

		void onFinished(Task task);

		void onFailed(Task task, IOException e);
	}

	private static final long REPORT_INTERVAL = 300;

	private final String url;
	/** Held by the thread that writes the file, so a continued download waits for the old one. */
	private final Object fileLock = new Object();
	private File file;
	private Listener listener;
	/** The thread allowed to download now; null when paused, stopped or done. */
	private volatile Thread thread;
	private volatile boolean cancelled;
	private volatile boolean finished;
	private volatile long bytes;
	private volatile long total = -1;
	private volatile long speed;

	public Task(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public File getFile() {
		return file;
	}

	public long getBytes() {
		return bytes;
	}

	public long getTotal() {
		return total;
	}

	public long getSpeed() {
		return speed;
	}

	public boolean isFinished() {
		return finished;
	}

	public boolean isRunning() {
		return thread != null;
	}

	/**
	 * Starts downloading into file from the beginning.
	 */
	public synchronized void start(File file, Listener listener) {
		this.file = file;
		this.listener = listener;
		file.delete();
		launch();
	}

	public synchronized void pause() {
		thread = null;
		speed = 0;
	}

	/**
	 * Continues a paused or failed download where the file ends. Does nothing while it runs,
	 * after it is done or cancelled.
	 */
	public synchronized void resume() {
		if (thread == null && !finished && !cancelled && file != null) {
			launch();
		}
	}

	/**
	 * Stops the download and deletes the file.
	 */
	public synchronized void cancel() {
		cancelled = true;
		speed = 0;
		if (file != null) {
			launch();
		}
	}

	private void launch() {
		Thread t = new Thread(this, "download " + url);
		thread = t;
		t.start();
	}

	@Override
	public void run() {
		synchronized (fileLock) {
			if (cancelled) {
				thread = null;
				file.delete();
				return;
			}
			if (Thread.currentThread() != thread) {
				return;
			}
			try {
				download();
			} catch (IOException e) {
				if (Thread.currentThread() == thread) {
					thread = null;
					speed = 0;
					listener.onFailed(this, e);
				}
			}
		}
	}

	private void download() throws IOException {
		long done = file.length();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		if (done > 0) {
			conn.setRequestProperty("Range", "bytes=" + done + "-");
		}
		try {
			int code = conn.getResponseCode();
			boolean append = code == HttpURLConnection.HTTP_PARTIAL;
			if (!append && code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " for " + url);
			}
			if (!append) {
				done = 0;
			}
			int length = conn.getContentLength();
			total = length < 0 ? -1 : done + length;
			bytes = done;
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file, append);
			try {
				byte[] buffer = new byte[8192];
				long markTime = System.currentTimeMillis();
				long markBytes = done;
				int n;
				while (Thread.currentThread() == thread && (n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					done += n;
					bytes = done;
					long now = System.currentTimeMillis();
					if (now - markTime >= REPORT_INTERVAL) {
						speed = (done - markBytes) * 1000 / (now - markTime);
						markTime = now;
						markBytes = done;
						listener.onProgress(this, done, total, speed);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			if (Thread.currentThread() != thread) {
				return;
			}
			if (total >= 0 && done < total) {
				throw new IOException("connection closed at " + done + " of " + total + " bytes");
			}
			total = done;
			speed = 0;
			finished = true;
			thread = null;
			listener.onProgress(this, done, total, 0);
			listener.onFinished(this);
		} finally {
			conn.disconnect();
		}
	}
}

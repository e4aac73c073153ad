package com.renbevel.downloadlib.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.renbevel.downloadlib.storage.DownloadStore;
import com.renbevel.downloadlib.storage.StorageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the downloads. Each start names what to do in the "type" extra; the single-download types
 * name their download by the "urlKey" extra. The screen reads the list with getEntries() and is
 * told of every change on the main thread through setListener().
 */
public class DownloadService extends Service implements Handler.Callback {

	/** Adds the DownloadBean of the "url" extra and starts it. */
	public static final int TYPE_ADD = 6;
	public static final int TYPE_PAUSE = 7;
	public static final int TYPE_CONTINUE = 8;
	public static final int TYPE_DELETE = 9;
	public static final int TYPE_PAUSE_ALL = 10;
	public static final int TYPE_DELETE_ALL = 11;

	/**
	 * Told on the main thread when a download is added, moves on, stops or is deleted.
	 */
	public interface Listener {
		void onDownloadChanged();
	}

	private static final List<DownloadEntry> entries = new ArrayList<DownloadEntry>();
	private static Listener listener;
	private Handler handler;

	/**
	 * The downloads, in the order they were added. Read and changed on the main thread only.
	 */
	public static List<DownloadEntry> getEntries() {
		return entries;
	}

	public static void setListener(Listener l) {
		listener = l;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler(Looper.getMainLooper(), this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			return START_NOT_STICKY;
		}
		int type = intent.getIntExtra("type", 0);
		DownloadEntry entry = find(intent.getStringExtra("urlKey"));
		switch (type) {
		case TYPE_ADD:
			add((DownloadBean) intent.getSerializableExtra("url"));
			break;
		case TYPE_PAUSE:
			if (entry != null) {
				entry.pause();
			}
			break;
		case TYPE_CONTINUE:
			if (entry != null) {
				proceed(entry);
			}
			break;
		case TYPE_DELETE:
			if (entry != null) {
				delete(entry);
			}
			break;
		case TYPE_PAUSE_ALL:
			for (DownloadEntry e : entries) {
				e.pause();
			}
			break;
		case TYPE_DELETE_ALL:
			for (DownloadEntry e : new ArrayList<DownloadEntry>(entries)) {
				delete(e);
			}
			break;
		}
		return START_NOT_STICKY;
	}

	/**
	 * A bean already in the list is continued instead of added twice.
	 */
	private void add(DownloadBean bean) {
		if (bean == null) {
			return;
		}
		DownloadEntry entry = find(bean.urlKey);
		if (entry == null) {
			entry = new DownloadEntry(bean, handler);
			entries.add(entry);
			DownloadStore.getInstance(getApplicationContext()).save(bean);
			notifyListener();
		}
		proceed(entry);
	}

	/**
	 * Starts the entry into its save folder, or continues it once started. A folder that cannot
	 * be made marks it failed.
	 */
	private void proceed(DownloadEntry entry) {
		if (entry.isStarted()) {
			entry.resume();
			return;
		}
		try {
			entry.start(StorageUtils.ensureDir(entry.bean.getSavePath()));
		} catch (IOException e) {
			e.printStackTrace();
			entry.fail();
		}
	}

	private void delete(DownloadEntry entry) {
		entry.cancel();
		entries.remove(entry);
		DownloadStore.getInstance(getApplicationContext()).deleteByUrlKey(entry.bean.urlKey);
		notifyListener();
	}

	private DownloadEntry find(String urlKey) {
		for (DownloadEntry e : entries) {
			if (e.bean.urlKey.equals(urlKey)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * A download posted a change: pass it on to the screen.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		notifyListener();
		return true;
	}

	private void notifyListener() {
		if (listener != null) {
			listener.onDownloadChanged();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

/*
 * Stores download beans as rows of the download table, using one lazily created static instance.
 * save writes one row per URL: it updates a row whose url already exists and inserts a new row
 * otherwise. findByUrlKey rebuilds a bean from all rows that share a urlkey, and deleteByUrlKey
 * removes those rows together.
 */
package com.renbevel.downloadlib.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renbevel.downloadlib.services.DownloadBean;

import java.util.ArrayList;
import java.util.List;

public class DownloadStore {

	private DownloadDbHelper helper;
	private String tableName = "download";
	private Context context;

	/**
	 * The constructor is private, so instances come only from getInstance. It opens download.db at
	 * schema version 1.
	 */
	private DownloadStore(Context context) {

		helper = new DownloadDbHelper(this, context, "download.db", null, 1);
		this.context = context;

	}

	/**
	 * Matches on url alone and returns the id of the first row found, or -1 if there is none. save
	 * uses this to choose between update and insert.
	 */
	private int findIdByUrl(String urlKey, String url) {
		int id = -1;
		SQLiteDatabase db = this.getReadableDb();
		Cursor c = db.query(tableName, new String[] { "id" }, // 类似于 Select id
				" url=?", new String[] { url }, null, null, null);
		while (c.moveToFirst()) {
			id = c.getInt(0);// 因为只有一个id字段，所以用索引0来查找
			break; // 退出循环即可，因为理论上只有一条相同url
		}
		c.close();
		c = null;
		return id;
	}

	private SQLiteDatabase getWritableDb() {
		SQLiteDatabase db = null;
		synchronized (helper) {
			if (helper != null) {
				db = helper.getWritableDatabase();
			}
		}
		return db;
	}

	private static DownloadStore instance = null;
	private static Object lock = new Object();

	/**
	 * Uses double-checked creation under a lock. Only the context from the first call is kept.
	 */
	public static DownloadStore getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new DownloadStore(context);
				}
			}
		}
		return instance;
	}

	private SQLiteDatabase getReadableDb() {
		SQLiteDatabase db = null;
		synchronized (helper) {
			if (helper != null) {
				db = helper.getReadableDatabase();
			}
		}
		return db;
	}

	/**
	 * Returns null when no row matches, a single-URL bean for one row, and a multi-URL bean for
	 * several rows. For example, three rows give a bean with all three URLs plus the third row's
	 * save path and size.
	 */
	public DownloadBean findByUrlKey(String urlKey) {
		SQLiteDatabase db = this.getReadableDb();
		Cursor c = db.query(tableName, new String[] { "id", "url", "urlkey",
				"savepath", "allTotalSize" }, // 类似于 Select
				"urlkey=?", new String[] { urlKey }, null, null, null);

		List<String> ls = new ArrayList<String>();
		String saveUrl = null;
		String savePath = null;
		long allTotalSize = 0;
		while (c.moveToNext()) {
			saveUrl = c.getString(1);
			savePath = c.getString(3);
			allTotalSize = c.getLong(4);
			ls.add(saveUrl);
		}
		c.close();
		c = null;
		DownloadBean bean = null;
		if (ls.size() == 1) {
			bean = new DownloadBean(ls.get(0), savePath);
		} else if (ls.size() > 1) {
			bean = new DownloadBean(ls, savePath, allTotalSize);
		}
		return bean;
	}

	/**
	 * Returns true when the last write succeeded. update gives the number of rows changed, and
	 * insert gives the new row id or -1.
	 */
	public boolean save(DownloadBean bean) {
		ContentValues values = new ContentValues();
		long result = -1;
		if (bean.isSingle()) {
			int oldId = findIdByUrl(bean.urlKey, bean.getUrl());
			SQLiteDatabase db = getWritableDb();
			values.put("url", bean.getUrl());
			values.put("urlkey", bean.urlKey);
			values.put("savepath", bean.getSavePath());
			if (oldId != -1) {
				result = db.update(tableName, values, "id=" + oldId, null);
			} else {
				result = db.insert(tableName, null, values);
			}
		} else {
			// One ContentValues object is reused, so every URL row gets the same urlkey, total
			// size and save path.
			for (String url : bean.getUrls()) {
				int oldId = findIdByUrl(bean.urlKey, url);
				SQLiteDatabase db = getWritableDb();
				values.put("url", url);
				values.put("urlkey", bean.urlKey);
				values.put("allTotalSize", bean.getTotalSize());
				values.put("savepath", bean.getSavePath());
				if (oldId != -1) {
					result = db.update(tableName, values, "id=" + oldId, null);
				} else {
					result = db.insert(tableName, null, values);
				}
			}
		}

		return result > 0;
	}

	/**
	 * Returns true only if at least one row with this urlkey was removed.
	 */
	public boolean deleteByUrlKey(String urlKey) {
		SQLiteDatabase db = getReadableDb();
		int result = db.delete(tableName, "urlkey=?", new String[] { urlKey });
		return result > 0;
	}
}

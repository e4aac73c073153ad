/*
 * Opens the download database through SQLiteOpenHelper and creates the single download table the
 * first time the database is created. DownloadStore owns this helper and takes its readable and
 * writable handles from it.
 */
package com.renbevel.downloadlib.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DownloadDbHelper extends SQLiteOpenHelper {

    /**
     * Each row stores one URL. Rows that share a urlkey make up one multi-URL download, and
     * allTotalSize is written only for such groups.
     */
    private String createTableSql = "CREATE TABLE download ("
            + "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + "url TEXT,"
            + "urlkey TEXT,"
            + "savepath TEXT,"
            + "allTotalSize INTEGER)";
    final DownloadStore store;


    public DownloadDbHelper(
            DownloadStore store,
            Context context,
            String name,
            SQLiteDatabase.CursorFactory factory,
            int version) {
        super(context, name, factory, version);
        this.store = store;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql); // 创建表
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}

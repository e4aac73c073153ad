/*
 * Maps QingChannelNews objects to rows of the QING_CHANNEL_NEWS table and back for greenDAO's
 * generic DAO code. Properties fixes the order of the eight columns. createTable, bindValues
 * (parameter = position + 1) and both readEntity methods (column = offset + position) all follow
 * that order, so they must change together. Every column may be NULL, including CHANNEL_ID and
 * SORT_ORDER, and null fields are stored as SQL NULL and read back as null. After an insert, the
 * rowid SQLite assigned becomes the entity's id.
 */
package com.lz.activity.nanjing.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.nanjing.db.bean.QingChannelNews;

/** 
 * DAO for table QING_CHANNEL_NEWS.
*/
public class QingChannelNewsDao extends AbstractDao<QingChannelNews, Long> {

    public static final String TABLENAME = "QING_CHANNEL_NEWS";

    /**
     * Properties of entity QingChannelNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Position 0 is the key, mapped to the _id column; the numbers here must match the column
         * order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChannelId = new Property(1, Long.class, "channelId", false, "CHANNEL_ID");
        public final static Property SortOrder = new Property(2, Integer.class, "sortOrder", false, "SORT_ORDER");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Summary = new Property(6, String.class, "summary", false, "SUMMARY");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
    };


    public QingChannelNewsDao(DaoConfig config) {
        super(config);
    }
    
    public QingChannelNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Only ifNotExists is variable; the column list is fixed and has no NOT NULL constraints.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'QING_CHANNEL_NEWS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CHANNEL_ID' INTEGER," + // 1: channelId
                "'SORT_ORDER' INTEGER," + // 2: sortOrder
                "'TITLE' TEXT," + // 3: title
                "'URL' TEXT," + // 4: url
                "'IMAGE_URL' TEXT," + // 5: imageUrl
                "'SUMMARY' TEXT," + // 6: summary
                "'TIME' TEXT);"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'QING_CHANNEL_NEWS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, QingChannelNews entity) {
        // Clears values left on a reused statement, so each null field below really ends up NULL
        // rather than keeping an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With no id bound, SQLite picks the next rowid for the INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
 
        Long channelId = entity.getChannelId();
        if (channelId != null) {
            // A null channelId leaves parameter 2 unbound, so CHANNEL_ID is stored as NULL, not 0.
            stmt.bindLong(2, channelId);
        }
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            // The Integer is widened to long for binding; reading it back uses getInt at position
            // 2.
            stmt.bindLong(3, sortOrder);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(7, summary);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's start offset, so this also works when the entity's columns
        // sit after other columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QingChannelNews readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so e.g. a NULL SORT_ORDER at offset + 2
        // becomes a null Integer rather than 0.
        QingChannelNews entity = new QingChannelNews( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // channelId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // sortOrder
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // summary
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QingChannelNews entity, int offset) {
        // Same mapping as above, but fills an entity that already exists instead of constructing
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSortOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSummary(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(QingChannelNews entity, long rowId) {
        // The id takes the value SQLite assigned, e.g. 12, and the same value is returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QingChannelNews entity) {
        // Returns null for a null entity, and also for an entity that has not been inserted yet
        // and has no id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class set keys on entities after insert.
        return true;
    }
    
}

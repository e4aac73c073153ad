/*
 * Maps HotConsensus objects to rows of the HOT_CONSENSUS table and back, for greenDAO's generic
 * insert, query and load code. Properties fixes each field's position and column name, and
 * createTable emits the columns in that same order. bindValues writes each field to statement
 * parameter position plus one, and both readEntity methods read cursor column offset plus
 * position. Every column, the key included, is nullable, so each field is bound or read only after
 * a null check. The row id SQLite assigns on insert is copied back into the entity.
 */
package com.lz.activity.nanjing.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.nanjing.db.bean.HotConsensus;

/** 
 * DAO for table HOT_CONSENSUS.
*/
public class HotConsensusDao extends AbstractDao<HotConsensus, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "HOT_CONSENSUS";

    /**
     * Properties of entity HotConsensus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position used by bindValues and readEntity; true marks
         * _id as the primary key. Reordering these entries or the columns in createTable shifts
         * every index below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property ViewCount = new Property(4, Integer.class, "viewCount", false, "VIEW_COUNT");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property ImageUrl = new Property(6, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
    };


    public HotConsensusDao(DaoConfig config) {
        super(config);
    }
    
    public HotConsensusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, creating an existing table does nothing; with false, SQLite raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HOT_CONSENSUS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CODE' TEXT," + // 1: code
                "'TITLE' TEXT," + // 2: title
                "'CONTENT' TEXT," + // 3: content
                "'VIEW_COUNT' INTEGER," + // 4: viewCount
                "'URL' TEXT," + // 5: url
                "'IMAGE_URL' TEXT," + // 6: imageUrl
                "'TIME' TEXT);"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOT_CONSENSUS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HotConsensus entity) {
        // The compiled statement can be reused across entities, so old values are cleared first.
        // Without this, a null field would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, that is NULL, and SQLite then assigns a new
            // rowid to the INTEGER PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Integer viewCount = entity.getViewCount();
        if (viewCount != null) {
            // The Integer is widened to long because SQLiteStatement binds integers only as long.
            stmt.bindLong(5, viewCount);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, e.g. 0 for a plain query;
        // with offset 3 the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HotConsensus readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order. With offset 0, VIEW_COUNT comes from column 4,
        // and a NULL there gives a null Integer rather than 0.
        HotConsensus entity = new HotConsensus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // viewCount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HotConsensus entity, int offset) {
        // Refills an existing object in place with the same column mapping as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setViewCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HotConsensus entity, long rowId) {
        // Example: inserting an entity with a null id that SQLite stores as rowid 7 sets its id to
        // 7, so a later update or delete finds that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HotConsensus entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write keys back into entities, as
        // updateKeyAfterInsert does.
        return true;
    }
    
}

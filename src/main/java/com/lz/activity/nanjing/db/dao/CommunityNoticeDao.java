/*
 * Maps CommunityNotice objects to the COMMUNITY_NOTICE table for greenDAO's AbstractDao, turning
 * entities into bound statement parameters and cursor rows back into entities. The key and four
 * text fields are stored as plain columns, while IMAGES is a byte array kept as a BLOB, bound with
 * bindBlob and read with getBlob. Column order must match across Properties, createTable,
 * bindValues and both readEntity methods. The field at ordinal i uses bind index i + 1 and cursor
 * offset + i.
 */
package com.lz.activity.nanjing.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.nanjing.db.bean.CommunityNotice;

/** 
 * DAO for table COMMUNITY_NOTICE.
*/
public class CommunityNoticeDao extends AbstractDao<CommunityNotice, Long> {

    public static final String TABLENAME = "COMMUNITY_NOTICE";

    /**
     * Properties of entity CommunityNotice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        /**
         * Images is typed byte[], matching the BLOB column; the bytes are stored as given, with no
         * encoding applied in this class.
         */
        public final static Property Images = new Property(5, byte[].class, "images", false, "IMAGES");
    };


    public CommunityNoticeDao(DaoConfig config) {
        super(config);
    }
    
    public CommunityNoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid alias, so a row inserted with no id bound
        // receives the next row id.
        db.execSQL("CREATE TABLE " + constraint + "'COMMUNITY_NOTICE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CODE' TEXT," + // 1: code
                "'TYPE' TEXT," + // 2: type
                "'TITLE' TEXT," + // 3: title
                "'CONTENT' TEXT," + // 4: content
                "'IMAGES' BLOB);"); // 5: images
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMMUNITY_NOTICE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CommunityNotice entity) {
        // Clearing first makes every field skipped below for being null go in as NULL, instead of
        // a value left bound from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        // A null images array leaves parameter 6 unbound, so the row stores NULL, which readEntity
        // maps back to null rather than to an empty array.
        byte[] images = entity.getImages();
        if (images != null) {
            stmt.bindBlob(6, images);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a caller can get the id without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommunityNotice readEntity(Cursor cursor, int offset) {
        // The constructor takes the columns in table order; the last argument reads IMAGES as raw
        // bytes at offset + 5.
        CommunityNotice entity = new CommunityNotice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5) // images
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommunityNotice entity, int offset) {
        // Refreshes an existing entity in place; each NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImages(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CommunityNotice entity, long rowId) {
        // Copies the insert's row id into the entity so its key matches the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommunityNotice entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}

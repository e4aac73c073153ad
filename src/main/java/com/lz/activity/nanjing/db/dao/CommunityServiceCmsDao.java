/*
 * Maps CommunityServiceCms objects to the COMMUNITY_SERVICE_CMS table for greenDAO's AbstractDao.
 * The base class calls these overrides to build insert and update parameters, rebuild entities
 * from cursor rows and manage the Long key. Status is a nullable Integer stored in an INTEGER
 * column, and the other fields besides the key are text. Properties ordinals, the CREATE TABLE
 * columns, bindValues indexes and readEntity offsets must stay in one order, with ordinal i
 * meaning bind index i + 1 and cursor offset + i.
 */
package com.lz.activity.nanjing.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.nanjing.db.bean.CommunityServiceCms;

/** 
 * DAO for table COMMUNITY_SERVICE_CMS.
*/
public class CommunityServiceCmsDao extends AbstractDao<CommunityServiceCms, Long> {

    public static final String TABLENAME = "COMMUNITY_SERVICE_CMS";

    /**
     * Properties of entity CommunityServiceCms.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property SocialArea = new Property(3, String.class, "socialArea", false, "SOCIAL_AREA");
        /**
         * Status is the only number field besides the key; it is an Integer, so a missing value
         * can be null instead of 0.
         */
        public final static Property Status = new Property(4, Integer.class, "status", false, "STATUS");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
    };


    public CommunityServiceCmsDao(DaoConfig config) {
        super(config);
    }
    
    public CommunityServiceCmsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column types follow the Java types: the Long and Integer fields become INTEGER and the
        // String fields become TEXT.
        db.execSQL("CREATE TABLE " + constraint + "'COMMUNITY_SERVICE_CMS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CODE' TEXT," + // 1: code
                "'TYPE' TEXT," + // 2: type
                "'SOCIAL_AREA' TEXT," + // 3: socialArea
                "'STATUS' INTEGER," + // 4: status
                "'TITLE' TEXT," + // 5: title
                "'CONTENT' TEXT);"); // 6: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMMUNITY_SERVICE_CMS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CommunityServiceCms entity) {
        // Null fields are skipped rather than bound, so this clear is what turns them into NULL on
        // a reused statement.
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
 
        String socialArea = entity.getSocialArea();
        if (socialArea != null) {
            stmt.bindString(4, socialArea);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // The Integer status is widened to long for bindLong; for example status 3 binds as 3L
            // at index 5, and a null status leaves that parameter NULL.
            stmt.bindLong(5, status);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommunityServiceCms readEntity(Cursor cursor, int offset) {
        // Arguments follow table order; status is read with getInt at offset + 4 and boxed, while
        // a NULL column gives a null status rather than 0.
        CommunityServiceCms entity = new CommunityServiceCms( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // socialArea
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommunityServiceCms entity, int offset) {
        // Overwrites all seven fields of the given entity from the row, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSocialArea(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CommunityServiceCms entity, long rowId) {
        // Puts the row id SQLite assigned into the entity so it can be found by its key later.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommunityServiceCms entity) {
        // A null entity gives a null key rather than an exception.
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

/*
 * Maps QingHaiFavourite objects to the fourteen-column QING_HAI_FAVOURITE table and back for
 * greenDAO's generic DAO code. Column positions from Properties drive createTable, bindValues
 * (parameter = position + 1) and both readEntity methods (column = offset + position). It has two
 * kinds of field. Primitive fields (CONCRETE_ID, ITEM_ID, TYPE, TIMESTAMP) are NOT NULL and always
 * bound and read directly. Object fields are nullable and guarded by null checks. SAVE_TIME holds
 * a java.util.Date as its millisecond value in an INTEGER column, and the key is copied back from
 * the rowid after insert.
 */
package com.lz.activity.nanjing.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.nanjing.db.bean.QingHaiFavourite;

/** 
 * DAO for table QING_HAI_FAVOURITE.
*/
public class QingHaiFavouriteDao extends AbstractDao<QingHaiFavourite, Long> {

    public static final String TABLENAME = "QING_HAI_FAVOURITE";

    /**
     * Properties of entity QingHaiFavourite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Properties with primitive types (long.class, int.class) are the ones declared NOT NULL
         * in createTable and read without isNull checks.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ResourceId = new Property(1, String.class, "resourceId", false, "RESOURCE_ID");
        public final static Property ConcreteId = new Property(2, long.class, "concreteId", false, "CONCRETE_ID");
        public final static Property ItemId = new Property(3, long.class, "itemId", false, "ITEM_ID");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Description = new Property(8, String.class, "description", false, "DESCRIPTION");
        public final static Property Source = new Property(9, String.class, "source", false, "SOURCE");
        public final static Property ImageUrl = new Property(10, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property LinkUrl = new Property(11, String.class, "linkUrl", false, "LINK_URL");
        public final static Property Timestamp = new Property(12, long.class, "timestamp", false, "TIMESTAMP");
        /**
         * The Date maps to an INTEGER column holding milliseconds, not to a text timestamp.
         */
        public final static Property SaveTime = new Property(13, java.util.Date.class, "saveTime", false, "SAVE_TIME");
    };


    public QingHaiFavouriteDao(DaoConfig config) {
        super(config);
    }
    
    public QingHaiFavouriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four NOT NULL columns reject NULL on insert, which the always-bound primitive
        // getters in bindValues satisfy.
        db.execSQL("CREATE TABLE " + constraint + "'QING_HAI_FAVOURITE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'RESOURCE_ID' TEXT," + // 1: resourceId
                "'CONCRETE_ID' INTEGER NOT NULL," + // 2: concreteId
                "'ITEM_ID' INTEGER NOT NULL," + // 3: itemId
                "'TYPE' INTEGER NOT NULL," + // 4: type
                "'TITLE' TEXT," + // 5: title
                "'NAME' TEXT," + // 6: name
                "'CONTENT' TEXT," + // 7: content
                "'DESCRIPTION' TEXT," + // 8: description
                "'SOURCE' TEXT," + // 9: source
                "'IMAGE_URL' TEXT," + // 10: imageUrl
                "'LINK_URL' TEXT," + // 11: linkUrl
                "'TIMESTAMP' INTEGER NOT NULL," + // 12: timestamp
                "'SAVE_TIME' INTEGER);"); // 13: saveTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'QING_HAI_FAVOURITE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, QingHaiFavourite entity) {
        // Clearing old bindings keeps a null field from inheriting the previous entity's value
        // when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite assigns the rowid.
            stmt.bindLong(1, id);
        }
 
        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(2, resourceId);
        }
 
        // Primitive getters cannot return null, so positions 3 to 5 are bound unconditionally; an
        // unset field stores 0.
        stmt.bindLong(3, entity.getConcreteId());
 
        stmt.bindLong(4, entity.getItemId());
 
        // The int type is widened to long for binding.
        stmt.bindLong(5, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(10, source);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(12, linkUrl);
        }
 
        // Bound unconditionally like the other primitives, matching TIMESTAMP's NOT NULL
        // constraint.
        stmt.bindLong(13, entity.getTimestamp());
 
        java.util.Date saveTime = entity.getSaveTime();
        if (saveTime != null) {
            // Stores the Date as epoch milliseconds, e.g. a Date of 1000 ms is stored as 1000. A
            // null saveTime leaves SAVE_TIME NULL.
            stmt.bindLong(14, saveTime.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at the entity's start offset in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QingHaiFavourite readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order. The NOT NULL columns at offset + 2, 3, 4 and 12
        // are read without isNull checks, and SAVE_TIME becomes a Date only when not NULL.
        QingHaiFavourite entity = new QingHaiFavourite( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // resourceId
            cursor.getLong(offset + 2), // concreteId
            cursor.getLong(offset + 3), // itemId
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // description
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // source
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // linkUrl
            cursor.getLong(offset + 12), // timestamp
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)) // saveTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QingHaiFavourite entity, int offset) {
        // Refills an existing entity in place, using the same column mapping and null handling as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResourceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConcreteId(cursor.getLong(offset + 2));
        entity.setItemId(cursor.getLong(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSource(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLinkUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTimestamp(cursor.getLong(offset + 12));
        entity.setSaveTime(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(QingHaiFavourite entity, long rowId) {
        // Copies the rowid SQLite assigned, e.g. 21, into the entity's id and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QingHaiFavourite entity) {
        // Returns null for a null entity and for one whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write generated keys back into entities.
        return true;
    }
    
}

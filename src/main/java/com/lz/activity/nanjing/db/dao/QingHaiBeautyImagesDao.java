/*
 * Maps QingHaiBeautyImages objects to the three-column QING_HAI_BEAUTY_IMAGES table and back for
 * greenDAO's generic DAO code. Properties gives each field its position: 0 for the key, 1 for
 * CHANNEL_ID, 2 for IMAGE_URL. createTable, bindValues (parameter = position + 1) and readEntity
 * (column = offset + position) all rely on these positions. All three columns are nullable, and a
 * missing id is filled in from the rowid after insert.
 */
package com.lz.activity.nanjing.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.nanjing.db.bean.QingHaiBeautyImages;

/** 
 * DAO for table QING_HAI_BEAUTY_IMAGES.
*/
public class QingHaiBeautyImagesDao extends AbstractDao<QingHaiBeautyImages, Long> {

    public static final String TABLENAME = "QING_HAI_BEAUTY_IMAGES";

    /**
     * Properties of entity QingHaiBeautyImages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Positions 0 to 2 here set the column order in createTable, the parameters 1 to 3 in
         * bindValues and the cursor columns in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChannelId = new Property(1, Long.class, "channelId", false, "CHANNEL_ID");
        public final static Property ImageUrl = new Property(2, String.class, "imageUrl", false, "IMAGE_URL");
    };


    public QingHaiBeautyImagesDao(DaoConfig config) {
        super(config);
    }
    
    public QingHaiBeautyImagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty constraint makes CREATE TABLE fail if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'QING_HAI_BEAUTY_IMAGES' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CHANNEL_ID' INTEGER," + // 1: channelId
                "'IMAGE_URL' TEXT);"); // 2: imageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'QING_HAI_BEAUTY_IMAGES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, QingHaiBeautyImages entity) {
        // Clearing first matters because the statement can be reused; a null imageUrl must bind
        // NULL, not the previous entity's URL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unbound id makes SQLite choose the rowid, which updateKeyAfterInsert later copies
            // into the entity.
            stmt.bindLong(1, id);
        }
 
        Long channelId = entity.getChannelId();
        if (channelId != null) {
            // Stored as NULL when channelId is null, and read back as null rather than 0.
            stmt.bindLong(2, channelId);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QingHaiBeautyImages readEntity(Cursor cursor, int offset) {
        // With offset 0, the columns 0, 1 and 2 map to id, channelId and imageUrl in that order.
        QingHaiBeautyImages entity = new QingHaiBeautyImages( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // channelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // imageUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QingHaiBeautyImages entity, int offset) {
        // Overwrites all three fields of the given entity, setting null wherever the column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(QingHaiBeautyImages entity, long rowId) {
        // Example: a rowid of 3 from the insert becomes the entity's id 3 and is also returned as
        // its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QingHaiBeautyImages entity) {
        // A null entity gives a null key; an entity that was never inserted also has a null id
        // here.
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

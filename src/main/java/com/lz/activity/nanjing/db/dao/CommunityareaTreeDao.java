/*
 * Maps CommunityareaTree objects to the COMMUNITYAREA_TREE table for greenDAO's AbstractDao, which
 * uses these overrides to write entities into statements and rebuild them from cursor rows. The
 * Boolean checked field has no SQLite type of its own, so it is stored as an INTEGER 1 or 0 and
 * turned back into a Boolean on read. Field order must agree across Properties, createTable,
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

import com.lz.activity.nanjing.db.bean.CommunityareaTree;

/** 
 * DAO for table COMMUNITYAREA_TREE.
*/
public class CommunityareaTreeDao extends AbstractDao<CommunityareaTree, Long> {

    public static final String TABLENAME = "COMMUNITYAREA_TREE";

    /**
     * Properties of entity CommunityareaTree.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Pid = new Property(2, String.class, "pid", false, "PID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * Checked is a nullable Boolean backed by the INTEGER column CHECKED, so null, true and
         * false are three distinct stored states.
         */
        public final static Property Checked = new Property(4, Boolean.class, "checked", false, "CHECKED");
        public final static Property Deepth = new Property(5, String.class, "deepth", false, "DEEPTH");
    };


    public CommunityareaTreeDao(DaoConfig config) {
        super(config);
    }
    
    public CommunityareaTreeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHECKED is INTEGER because SQLite has no boolean type; the bind and read code below does
        // the conversion.
        db.execSQL("CREATE TABLE " + constraint + "'COMMUNITYAREA_TREE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CODE' TEXT," + // 1: code
                "'PID' TEXT," + // 2: pid
                "'NAME' TEXT," + // 3: name
                "'CHECKED' INTEGER," + // 4: checked
                "'DEEPTH' TEXT);"); // 5: deepth
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMMUNITYAREA_TREE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CommunityareaTree entity) {
        // Fields that are null are skipped below, so clearing first makes them NULL instead of
        // keeping a previous entity's bindings.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(3, pid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Boolean checked = entity.getChecked();
        if (checked != null) {
            // true binds as 1 and false as 0; a null checked leaves parameter 5 NULL.
            stmt.bindLong(5, checked ? 1l: 0l);
        }
 
        String deepth = entity.getDeepth();
        if (deepth != null) {
            stmt.bindString(6, deepth);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommunityareaTree readEntity(Cursor cursor, int offset) {
        // checked is rebuilt as getShort(offset + 4) != 0, so 1 gives true and 0 gives false. Any
        // other nonzero stored value also gives true, and NULL gives null.
        CommunityareaTree entity = new CommunityareaTree( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // checked
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // deepth
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommunityareaTree entity, int offset) {
        // Applies the same conversions as the constructor form to an entity that already exists;
        // every field is overwritten.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChecked(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDeepth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CommunityareaTree entity, long rowId) {
        // Writes the row id assigned on insert into the entity as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommunityareaTree entity) {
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

/*
 * Maps AnswerQuestion objects to the eight-column ANSWER_QUESTION table for greenDAO's
 * AbstractDao, which calls these overrides when it writes statements, reads cursors and manages
 * keys. Unlike a plain mapping DAO, it keeps the DaoSession it was built with and hands it to each
 * entity the base class attaches. Field order must stay the same in Properties, createTable,
 * bindValues and both readEntity methods. The field at ordinal i is bound at index i + 1 and read
 * at cursor offset + i.
 */
package com.lz.activity.nanjing.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.nanjing.db.bean.AnswerQuestion;

/** 
 * DAO for table ANSWER_QUESTION.
*/
public class AnswerQuestionDao extends AbstractDao<AnswerQuestion, Long> {

    public static final String TABLENAME = "ANSWER_QUESTION";

    /**
     * Properties of entity AnswerQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property CategoryId = new Property(2, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property UserId = new Property(7, String.class, "userId", false, "USER_ID");
    };

    /**
     * Set only by the two-argument constructor; a DAO built with the one-argument constructor
     * keeps null here, and attachEntity passes that null on to entities.
     */
    private DaoSession daoSession;


    public AnswerQuestionDao(DaoConfig config) {
        super(config);
    }
    
    public AnswerQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is TEXT, TIME included, so time values go in and come out as the
        // exact strings the entity holds.
        db.execSQL("CREATE TABLE " + constraint + "'ANSWER_QUESTION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'QUESTION_ID' TEXT," + // 1: questionId
                "'CATEGORY_ID' TEXT," + // 2: categoryId
                "'TYPE' TEXT," + // 3: type
                "'TITLE' TEXT," + // 4: title
                "'CONTENT' TEXT," + // 5: content
                "'TIME' TEXT," + // 6: time
                "'USER_ID' TEXT);"); // 7: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ANSWER_QUESTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AnswerQuestion entity) {
        // Clearing is needed because null fields below are skipped, not bound; without it a reused
        // statement would keep values from the last entity written.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Example of the index shift: questionId has ordinal 1 in Properties and so binds at
        // parameter 2, and userId with ordinal 7 binds at 8.
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(3, categoryId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
    }

    @Override
    protected void attachEntity(AnswerQuestion entity) {
        // The base class does its own attach handling first; the entity then gets a reference to
        // the session, which is null if this DAO came from the one-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AnswerQuestion readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must match the AnswerQuestion constructor
        // parameters; each NULL column becomes null rather than an empty string.
        AnswerQuestion entity = new AnswerQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnswerQuestion entity, int offset) {
        // Overwrites every field of an existing entity, so a column that is NULL in the row clears
        // a value the entity had before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AnswerQuestion entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it back gives an entity that was
        // inserted without an id its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AnswerQuestion entity) {
        // Returns null for a null entity, otherwise the entity's id, which may itself be null
        // before the first insert.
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

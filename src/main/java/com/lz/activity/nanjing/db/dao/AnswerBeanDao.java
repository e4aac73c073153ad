/*
 * Maps AnswerBean to the answer_bean SQLite table through greenDAO's AbstractDao. createTable lays
 * out six columns in the order of the Properties ordinals. bindValues writes an entity into
 * statement slots 1 to 6, and both readEntity methods read the same columns back from a cursor
 * offset, so these four places must change together. _queryAnswerQuestion_Answers is the lookup
 * that AnswerQuestion.getAnswers uses to load answers by questionid.
 */
package com.lz.activity.nanjing.db.dao;

import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.lz.activity.nanjing.db.bean.AnswerBean;

/** 
 * DAO for table answer_bean.
*/
public class AnswerBeanDao extends AbstractDao<AnswerBean, Long> {

    public static final String TABLENAME = "answer_bean";

    /**
     * Properties of entity AnswerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and primary key, stored in _id; each ordinal is also the column offset that
         * readKey and readEntity add to the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Questionid = new Property(1, String.class, "questionid", false, "QUESTIONID");
        public final static Property State = new Property(2, Integer.class, "state", false, "STATE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property UserName = new Property(5, String.class, "userName", false, "USER_NAME");
    };

    /**
     * Built once on first use and then shared; each call takes a per-thread copy of it.
     */
    private Query<AnswerBean> answerQuestion_AnswersQuery;


    public AnswerBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AnswerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the row id, and inserting a row with
        // a null id gets a new one.
        db.execSQL("CREATE TABLE " + constraint + "'answer_bean' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'QUESTIONID' TEXT," + // 1: questionid
                "'STATE' INTEGER," + // 2: state
                "'CONTENT' TEXT," + // 3: content
                "'TIME' TEXT," + // 4: time
                "'USER_NAME' TEXT);"); // 5: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'answer_bean'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AnswerBean entity) {
        // Clearing first leaves every skipped null field bound to NULL, not to a value left over
        // from an earlier entity bound to the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based: the property ordinal plus one.
            stmt.bindLong(1, id);
        }
 
        String questionid = entity.getQuestionid();
        if (questionid != null) {
            stmt.bindString(2, questionid);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(3, state);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first, so a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AnswerBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so table column i is at
        // offset + i; each NULL column becomes a null field.
        AnswerBean entity = new AnswerBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnswerBean entity, int offset) {
        // Overwrites every field of an existing entity, setting null for NULL columns, so no old
        // value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AnswerBean entity, long rowId) {
        // Copies the new row id into the entity, so later updates and deletes by key find this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AnswerBean entity) {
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
    
    /** Internal query to resolve the "answers" to-many relationship of AnswerQuestion. */
    public List<AnswerBean> _queryAnswerQuestion_Answers(String questionid) {
        // Locks on the DAO so two threads cannot build the shared query at the same time.
        synchronized (this) {
            if (answerQuestion_AnswersQuery == null) {
                QueryBuilder<AnswerBean> queryBuilder = queryBuilder();
                // The null is only a placeholder; setParameter(0, ...) below supplies the real
                // value on each call.
                queryBuilder.where(Properties.Questionid.eq(null));
                answerQuestion_AnswersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // does not affect a run on another thread.
        Query<AnswerBean> query = answerQuestion_AnswersQuery.forCurrentThread();
        query.setParameter(0, questionid);
        return query.list();
    }

}

/*
 * Stores and reads answer categories through a singleton that holds an AnswerCategoryDao from the
 * shared DaoSession. save chooses between update and insert by calling exists, which matches on
 * category id rather than on the primary key. loadAll returns every category with the highest id
 * first. getInstance has to be called before any other method, because it is the only place the
 * dao field is set.
 */
package com.lz.activity.nanjing.db;

import android.content.Context;

import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.db.bean.AnswerCategory;
import com.lz.activity.nanjing.db.dao.AnswerCategoryDao;
import com.lz.activity.nanjing.db.dao.DaoSession;

import java.util.List;

/**
 * AnswerCategory操作类
 */
public class AnswerCategoryDbManager {

    private static Context appContext;
    /**
     * Created once. Later getInstance calls return it whatever Context they pass.
     */
    private static AnswerCategoryDbManager instance;

    private DaoSession daoSession;
    private AnswerCategoryDao answerCategoryDao;

    public static synchronized AnswerCategoryDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AnswerCategoryDbManager.class) {
                if (instance == null) {
                    instance = new AnswerCategoryDbManager();
                    if (appContext == null) appContext = context.getApplicationContext();
                    instance.daoSession = ApplicationQinghai.getDaoSession(appContext);
                    instance.answerCategoryDao = instance.daoSession.getAnswerCategoryDao();
                }
            }
        }
        return instance;
    }

    /**
     * 保存数据，已存在则更新
     *
     * @param answerCategory
     */
    public long save(AnswerCategory answerCategory) {
        // -1 marks a null category or a missing dao, which keeps it apart from 0 (update) and from
        // the row id that insert returns.
        long _insert = -1;
        if (answerCategory == null || answerCategoryDao == null) {
            return _insert;
        }
        // A match from exists() sends the object to update and returns 0. Otherwise the value from insert is
        // returned.
        if (exists(answerCategory)) {
            answerCategoryDao.update(answerCategory);
            _insert = 0;
        }
        else {
            _insert = answerCategoryDao.insert(answerCategory);
        }
        return _insert;
    }

    /**
     * Description:加载所有
     * @return List<AnswerCategory>
     */
    public List<AnswerCategory> loadAll() {
        // orderDesc on Id puts the largest id first, so stored ids 3, 7 and 5 come back as 7, 5,
        // 3. An empty table gives an empty list.
        return answerCategoryDao.queryBuilder()
                .orderDesc(AnswerCategoryDao.Properties.Id).build().list();
    }

    /**
     * Description:判断该题库是否存在
     * @param answerCategory
     */
    public boolean exists(AnswerCategory answerCategory) {
        // The match is on CategoryId, so two objects with different primary keys but the same
        // category id count as the same category.
        List<AnswerCategory> results = answerCategoryDao.queryBuilder()
                .where(AnswerCategoryDao.Properties.CategoryId.eq(answerCategory.getCategoryId()))
                .list();
        return results.size() == 0 ? false : true;
    }
}

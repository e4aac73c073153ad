/*
 * Saves answer beans through a greenDAO AnswerBeanDao that a lazily created singleton takes once
 * from the application-wide DaoSession. save asks exists whether a row with the same question id
 * is stored and then chooses update or insert. Callers get -1 for a null bean or missing dao, 0
 * after an update, or the row id that insert returns.
 */
package com.lz.activity.nanjing.db;

import android.content.Context;

import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.db.bean.AnswerBean;
import com.lz.activity.nanjing.db.dao.AnswerBeanDao;
import com.lz.activity.nanjing.db.dao.DaoSession;

import java.util.List;

/**
 * AnswerBeanDao操作类
 */
public class AnswerBeanDbManager {

    private static Context appContext;
    /**
     * Shared instance. The Context passed to the first getInstance call decides which DaoSession
     * is used, and later calls ignore their argument.
     */
    private static AnswerBeanDbManager instance;

    private DaoSession daoSession;
    private AnswerBeanDao answerBeanDao;

    /**
     * The first call needs a non-null context, because its application context is what fetches the
     * session; afterwards the same instance comes back whatever context is passed.
     */
    public static synchronized AnswerBeanDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AnswerBeanDbManager.class) {
                if (instance == null) {
                    instance = new AnswerBeanDbManager();
                    if (appContext == null) appContext = context.getApplicationContext();
                    instance.daoSession = ApplicationQinghai.getDaoSession(appContext);
                    instance.answerBeanDao = instance.daoSession.getAnswerBeanDao();
                }
            }
        }
        return instance;
    }

    /**
     * 保存数据，已存在则更新
     *
     * @param answerBean
     */
    public long save(AnswerBean answerBean) {
        long _insert = -1;
        if (answerBean == null || answerBeanDao == null) {
            return _insert;
        }
        // An existing row for the same question id sends the bean to update and returns 0. Otherwise
        // the value from insert is returned.
        if (exists(answerBean)) {
            answerBeanDao.update(answerBean);
            _insert = 0;
        }
        else {
            _insert = answerBeanDao.insert(answerBean);
        }
        return _insert;
    }

    /**
     * Description:判断该答案记录是否存在
     */
    public boolean exists(AnswerBean answerBean) {
        // Any number of matches counts as existing, duplicates included, so two stored answers
        // with question id "q1" still give true; an empty result gives false.
        List<AnswerBean> results = answerBeanDao.queryBuilder()
                .where(AnswerBeanDao.Properties.Questionid.eq(answerBean.getQuestionid())).list();
        return results.size() == 0 ? false : true;
    }
}

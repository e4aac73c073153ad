/*
 * Persists quiz questions together with their answers and serves filtered, size-capped question
 * lists. save first walks the question's answer list, links each answer to the question and hands
 * it to AnswerBeanDbManager.save, then updates or inserts the question itself depending on a match
 * on question id. The load methods build greenDAO queries whose conditions are ANDed. Several add
 * a raw SQL subquery so that only questions with an answer_bean row in state 2 are returned.
 * Results are then sorted by Title or QuestionId and capped with limit.
 */
package com.lz.activity.nanjing.db;

import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;

import com.renbevel.library.core.util.LogUtil;
import com.renbevel.library.core.util.StringUtils;
import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.db.bean.AnswerBean;
import com.lz.activity.nanjing.db.bean.AnswerQuestion;
import com.lz.activity.nanjing.db.dao.AnswerQuestionDao;
import com.lz.activity.nanjing.db.dao.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * AnswerQuestion操作类
 */
public class AnswerQuestionDbManager {

    private static Context appContext;
    private static AnswerQuestionDbManager instance;

    private DaoSession daoSession;
    private AnswerQuestionDao answerQuestionDao;

    public static synchronized AnswerQuestionDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AnswerQuestionDbManager.class) {
                if (instance == null) {
                    instance = new AnswerQuestionDbManager();
                    // Unlike most of the managers, this sets appContext on every first
                    // construction. It is also the context that saveAnswers passes on to
                    // AnswerBeanDbManager.
                    appContext = context.getApplicationContext();
                    instance.daoSession = ApplicationQinghai.getDaoSession(appContext);
                    instance.answerQuestionDao = instance.daoSession.getAnswerQuestionDao();
                }
            }
        }
        return instance;
    }

    /**
     * Description:保存该题目关联的答案集合
     */
    private void saveAnswers(AnswerQuestion answerQuestion) {
        // The loop needs a non-null answer list; a null list would throw here before the question
        // itself is saved.
        List<AnswerBean> answers = answerQuestion.getAnswers();
        for (AnswerBean answerBean : answers) {
            String questionid = answerBean.getQuestionid();
            // Answers with a null or empty question id are skipped, so they are neither linked nor
            // saved. Of three answers with ids "q1", "" and null, only the first is written.
            if (questionid == null || questionid.length() <= 0) {
                continue;
            }
            // Linking before the save lets the stored answer refer to this question.
            answerBean.setAnswerQuestion(answerQuestion);
            AnswerBeanDbManager.getInstance(appContext).save(answerBean);
        }
    }

    /**
     * 保存数据，同时保存关联的答案
     *
     * @param answerQuestion
     */
    public long save(AnswerQuestion answerQuestion) {
        long _insert = -1;
        if (answerQuestion == null || answerQuestionDao == null) {
            return _insert;
        }
        // Both branches save the answers before the question itself. An existing question goes to
        // update and returns 0; a new one returns the value from insert.
        if (exists(answerQuestion)) {
            // Answers are written first in both branches, so if the question's update or insert
            // then throws, the answers are already stored.
            saveAnswers(answerQuestion);
            answerQuestionDao.update(answerQuestion);
            _insert = 0;
        }
        else {
            saveAnswers(answerQuestion);
            _insert = answerQuestionDao.insert(answerQuestion);
        }
        return _insert;
    }

    /**
     * Description:判断该题目是否存在
     * @param answerQuestion
     */
    public boolean exists(AnswerQuestion answerQuestion) {
        // The match is on QuestionId; any count above zero means the question is treated as
        // stored.
        List<AnswerQuestion> results = answerQuestionDao.queryBuilder()
                .where(AnswerQuestionDao.Properties.QuestionId.eq(answerQuestion.getQuestionId()))
                .list();
        return results.size() == 0 ? false : true;
    }

    /**
     * @Description: 根据关键字 和分页查找数量和关联的题目（只包含有有效答案的题目）
     * @param:keyword（关键字） ，limit（查找条数）,category_id(分类ID)
     * @return: List<AnswerQuestion>
     */
    public List<AnswerQuestion> loadBySearch(String keyword, int limit, String category_id) {
        LogUtil.debug("sqlParams:" + keyword + "\n category_id:" + category_id);
        if (StringUtils.isEmpty(category_id)) {// 如果为全部题目
            // An empty category id means all categories. The conditions are the answer subquery
            // and Content sorting before keyword as a string, with rows sorted by title and at
            // most limit of them. With keyword "m", content "apple" is kept and "zebra" is
            // dropped.
            return answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(" Question_id IN (select questionid from answer_bean a  where a.state=2)"),
                            AnswerQuestionDao.Properties.Content.lt(keyword)).orderAsc(
                            AnswerQuestionDao.Properties.Title)
                    .limit(limit).list();
        }
        else {
            // Same query as the all-categories branch, plus CategoryId equal to category_id.
            return answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(" Question_id IN (select questionid from answer_bean a  where a.state=2)"),
                            AnswerQuestionDao.Properties.CategoryId.eq(category_id),
                            AnswerQuestionDao.Properties.Content.lt(keyword))
                    .orderAsc(AnswerQuestionDao.Properties.Title)
                    .limit(limit).list();
        }
    }

    /**
     * @Description: 根据分页查找数量和关联的题目（只包含有有效答案的题目）
     * @param:limit（查找条数）,category_id(分类ID)
     * @return: List<AnswerQuestion>
     */
    public List<AnswerQuestion> loadByCategory(int limit, String category_id) {
        LogUtil.debug("sqlParams: category_id:" + category_id);
        if (StringUtils.isEmpty(category_id)) {// 如果为全部题目
            // Sorting here is by QuestionId, while the category branch below sorts by Title, so
            // the two branches can return the same rows in a different order.
            return answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(" Question_id  IN (select questionid from answer_bean a  where a.state=2)"))
                    .orderAsc(AnswerQuestionDao.Properties.QuestionId)
                    .limit(limit).list();
        }
        else {
            return answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(" Question_id IN (select questionid from answer_bean a  where a.state=2)"),
                            AnswerQuestionDao.Properties.CategoryId.eq(category_id)).orderAsc(
                            AnswerQuestionDao.Properties.Title)
                    .limit(limit).list();
        }
    }

    /**
     * 根据keyword和分类查找数量和关联的题目（只包含有有效答案的题目）
     */
    public List<AnswerQuestion> loadByKeywordAndCategory(String keyword,
                                                         int limit,
                                                         String category_id) {
        LogUtil.debug("sqlParams:" + keyword + "\n category_id:" + category_id);
        if (StringUtils.isEmpty(category_id)) {// 如果为全部题目
            // The keyword is compared with Title using gt, which keeps titles that sort after it:
            // keyword "b" keeps "c…" and drops "a…".
            return answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(" Question_id  IN (select questionid from answer_bean a  where a.state=2)"),
                            AnswerQuestionDao.Properties.Title.gt(keyword)).orderAsc(
                            AnswerQuestionDao.Properties.Title)
                    .limit(limit).list();
        }
        else {
            return answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(" Question_id  IN (select questionid from answer_bean a  where a.state=2)"),
                            AnswerQuestionDao.Properties.CategoryId.eq(category_id),
                            AnswerQuestionDao.Properties.Title.gt(keyword))
                    .orderAsc(AnswerQuestionDao.Properties.Title)
                    .limit(limit).list();
        }
    }

    /**
     * Description:通过ID获取分页资源列表，ID为空时返回空列表
     * @return List<AnswerQuestion>
     */
    public List<AnswerQuestion> loadByIdsPage(int limit, String typeParams) {
        // An empty typeParams returns a new empty list, never null. The value is compared
        // against Type, not a category column.
        List<AnswerQuestion> questions = new ArrayList<AnswerQuestion>();
        if (!StringUtils.isEmpty(typeParams)) {
            // A non-empty typeParams replaces the empty list with rows of that Type, sorted by
            // title and capped at limit.
            questions = answerQuestionDao.queryBuilder().where(AnswerQuestionDao.Properties.Type.eq(typeParams)).orderAsc(
                    AnswerQuestionDao.Properties.Title).limit(limit).list();
        }
        return questions;
    }

    /**
     * Description:根据类型和关键字获取分页资源列表，类型为空时返回null
     * @return List<AnswerQuestion>
     */
    public List<AnswerQuestion> loadByNameContains(String keyword, int limit,
                                                   String typeParams) {
        // Unlike loadByIdsPage, an empty typeParams leaves this null, so callers must check for
        // null.
        List<AnswerQuestion> answerQuestions = null;
        if (!StringUtils.isEmpty(typeParams)) {
            // Rows must match Type and have a Title that sorts after keyword.
            answerQuestions = answerQuestionDao.queryBuilder()
                    .where(AnswerQuestionDao.Properties.Type.eq(typeParams),
                            AnswerQuestionDao.Properties.Title.gt(keyword))
                    .orderAsc(AnswerQuestionDao.Properties.Title).limit(limit).list();
        }
        return answerQuestions;
    }

    /**
     * Description:根据类型和关键字获取分页资源列表，类型为空时返回null
     * @return List<AnswerQuestion>
     */
    public List<AnswerQuestion> loadByNameSearch(String keyword, int limit,
                                                 String typeParams) {
        List<AnswerQuestion> answerQuestions = null;
        if (!StringUtils.isEmpty(typeParams)) {
            // Differs from loadByNameContains only in the keyword condition, which compares
            // Content with lt instead of Title with gt.
            answerQuestions = answerQuestionDao.queryBuilder()
                    .where(AnswerQuestionDao.Properties.Type.eq(typeParams),
                            AnswerQuestionDao.Properties.Content.lt(keyword))
                    .orderAsc(AnswerQuestionDao.Properties.Title).limit(limit).list();
        }
        return answerQuestions;
    }
}

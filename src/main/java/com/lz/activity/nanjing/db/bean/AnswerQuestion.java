/*
 * Holds one question and loads its answers lazily. Once __setDaoSession has attached a session,
 * the first getAnswers call with no list set runs
 * AnswerBeanDao._queryAnswerQuestion_Answers(questionId) and caches the result, and setAnswers
 * replaces the cached list. writeToParcel writes the scalar fields and then the answers through
 * getAnswers, so it may query the database; the Parcel constructor reads them back in the same
 * order. The session is transient and is not parceled, so a copy rebuilt from a Parcel never loads
 * answers by itself.
 */
package com.lz.activity.nanjing.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.nanjing.db.dao.AnswerBeanDao;
import com.lz.activity.nanjing.db.dao.DaoSession;

import java.util.List;

/**
 * Entity mapped to table ANSWER_QUESTION. Its answers are a to-many relation on
 * AnswerBean.questionid = questionId. Parcelable with its answers.
 */
public class AnswerQuestion implements Parcelable {

    private Long id;
    private String questionId;
    private String categoryId;
    private String type;
    private String title;
    private String content;
    private String time;
    private String userId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Null means not loaded yet. An empty list is a loaded result with no answers and is not
     * queried again.
     */
    private List<AnswerBean> answers;

    public static final Parcelable.Creator<AnswerQuestion> CREATOR = new Parcelable.Creator<AnswerQuestion>() {
        @Override
        public AnswerQuestion createFromParcel(Parcel source) {
            return new AnswerQuestion(source);
        }

        @Override
        public AnswerQuestion[] newArray(int size) {
            return new AnswerQuestion[size];
        }
    };

    public AnswerQuestion() {
    }

    public AnswerQuestion(Long id) {
        this.id = id;
    }

    public AnswerQuestion(Long id, String questionId, String categoryId, String type, String title, String content, String time, String userId) {
        this.id = id;
        this.questionId = questionId;
        this.categoryId = categoryId;
        this.type = type;
        this.title = title;
        this.content = content;
        this.time = time;
        this.userId = userId;
    }

    /** Reads in the order writeToParcel writes, the answers last. */
    AnswerQuestion(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        questionId = in.readString();
        categoryId = in.readString();
        type = in.readString();
        title = in.readString();
        content = in.readString();
        time = in.readString();
        userId = in.readString();
        // Gives null when the writer had a null list, so answers stays null after unparceling.
        answers = in.createTypedArrayList(AnswerBean.CREATOR);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Without a session the question cannot load answers, and getAnswers only returns whatever
        // list was set.
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * To-many relationship, resolved on first access when the question was read from the database.
     * Otherwise the list given by setAnswers or the parcel (null when none was given).
     */
    public List<AnswerBean> getAnswers() {
        // The query runs outside the lock, so two threads may both query. Only the first result is
        // stored, and every caller then returns that stored list.
        if (answers == null && daoSession != null) {
            AnswerBeanDao targetDao = daoSession.getAnswerBeanDao();
            List<AnswerBean> answersNew = targetDao._queryAnswerQuestion_Answers(questionId);
            synchronized (this) {
                if (answers == null) {
                    answers = answersNew;
                }
            }
        }
        return answers;
    }

    public void setAnswers(List<AnswerBean> answers) {
        // Replaces any loaded list without touching the database. Passing null lets the next
        // getAnswers reload when a session is attached.
        this.answers = answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(questionId);
        dest.writeString(categoryId);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(time);
        dest.writeString(userId);
        // writeTypedList accepts null and the reader then gets a null list. Each answer is written
        // through AnswerBean.writeToParcel.
        dest.writeTypedList(getAnswers());
    }

}

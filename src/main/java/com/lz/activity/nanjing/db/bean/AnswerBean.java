/*
 * Holds one answer row with nullable id, question link, state, content, time and user name, and
 * carries it through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order, because a Parcel is read back by position. The Long and Integer fields go through
 * writeValue/readValue so that a null survives the trip. setAnswerQuestion copies a question's
 * questionId into questionid, the column AnswerBeanDao binds and queries on.
 */
package com.lz.activity.nanjing.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table answer_bean: one answer, linked to its question by questionid. Parcelable
 * so a question can carry its answers in an Intent.
 */
public class AnswerBean implements Parcelable {

    /**
     * Null on a new answer; AnswerBeanDao.updateKeyAfterInsert sets it to the SQLite row id after
     * insert.
     */
    private Long id;
    private String questionid;
    private Integer state;
    private String content;
    private String time;
    private String userName;

    /**
     * Rebuilds an answer from a Parcel; AnswerQuestion uses it to read back its typed list of
     * answers.
     */
    public static final Parcelable.Creator<AnswerBean> CREATOR = new Parcelable.Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel source) {
            return new AnswerBean(source);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    public AnswerBean() {
    }

    public AnswerBean(Long id) {
        this.id = id;
    }

    public AnswerBean(Long id, String questionid, Integer state, String content, String time, String userName) {
        this.id = id;
        this.questionid = questionid;
        this.state = state;
        this.content = content;
        this.time = time;
        this.userName = userName;
    }

    /** Reads in the order writeToParcel writes. */
    AnswerBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        questionid = in.readString();
        state = (Integer) in.readValue(Integer.class.getClassLoader());
        content = in.readString();
        time = in.readString();
        userName = in.readString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** Links the answer to its question: questionid becomes the question's questionId. */
    public void setAnswerQuestion(AnswerQuestion answerQuestion) {
        // Only the key string is copied, so a later change to the question's questionId does not
        // reach this answer.
        questionid = answerQuestion == null ? null : answerQuestion.getQuestionId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeLong, so a null id comes back as null rather than being
        // turned into 0.
        dest.writeValue(id);
        dest.writeString(questionid);
        dest.writeValue(state);
        dest.writeString(content);
        dest.writeString(time);
        dest.writeString(userName);
    }

}

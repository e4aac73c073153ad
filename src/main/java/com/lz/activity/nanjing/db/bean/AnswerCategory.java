/*
 * Plain holder for one category row: a nullable database id, a categoryId string and a display
 * name. It has no behaviour beyond getters and setters, and any field may be null, including the
 * id of a row not yet inserted.
 */
package com.lz.activity.nanjing.db.bean;

/**
 * Entity mapped to table ANSWER_CATEGORY.
 */
public class AnswerCategory {

    private Long id;
    private String categoryId;
    private String name;

    public AnswerCategory() {
    }

    public AnswerCategory(Long id) {
        this.id = id;
    }

    public AnswerCategory(Long id, String categoryId, String name) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

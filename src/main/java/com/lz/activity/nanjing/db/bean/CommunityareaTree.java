/*
 * Plain holder for one node of an area tree: a nullable id, a code, a pid, a name, a checked flag
 * and deepth. Nothing here builds the tree or checks that pid points at an existing node, and
 * getters and setters pass values through unchanged.
 */
package com.lz.activity.nanjing.db.bean;

/**
 * Entity mapped to table COMMUNITYAREA_TREE: one node of the area tree (top-level rows have pid "1").
 */
public class CommunityareaTree {

    private Long id;
    private String code;
    private String pid;
    private String name;
    /**
     * A boxed Boolean has three states: true, false, and null for a row where it was never set.
     * Unboxing a null throws NullPointerException.
     */
    private Boolean checked;
    private String deepth;

    public CommunityareaTree() {
    }

    public CommunityareaTree(Long id) {
        this.id = id;
    }

    public CommunityareaTree(Long id, String code, String pid, String name, Boolean checked, String deepth) {
        this.id = id;
        this.code = code;
        this.pid = pid;
        this.name = name;
        this.checked = checked;
        this.deepth = deepth;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getDeepth() {
        return deepth;
    }

    public void setDeepth(String deepth) {
        this.deepth = deepth;
    }

}

/*
 * Plain holder for one notice row: a nullable id, code, type, title, content and an images blob.
 * Getters and setters pass values straight through, with no checks and no copies.
 */
package com.lz.activity.nanjing.db.bean;

/**
 * Entity mapped to table COMMUNITY_NOTICE. images holds a Java-serialized List of image urls.
 */
public class CommunityNotice {

    private Long id;
    private String code;
    private String type;
    private String title;
    private String content;
    /**
     * Raw bytes as stored, never read by this class; getImages and setImages hand over the same
     * array instance, so changing it in place changes this entity.
     */
    private byte[] images;

    public CommunityNotice() {
    }

    public CommunityNotice(Long id) {
        this.id = id;
    }

    public CommunityNotice(Long id, String code, String type, String title, String content, byte[] images) {
        this.id = id;
        this.code = code;
        this.type = type;
        this.title = title;
        this.content = content;
        this.images = images;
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

    public byte[] getImages() {
        return images;
    }

    public void setImages(byte[] images) {
        this.images = images;
    }

}

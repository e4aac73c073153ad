/*
 * Plain holder for one image row: a nullable id, a channelId and the image URL. Getters and
 * setters pass values through unchanged, and all three fields may be null.
 */
package com.lz.activity.nanjing.db.bean;

/**
 * Entity mapped to table QING_HAI_BEAUTY_IMAGES.
 */
public class QingHaiBeautyImages {

    private Long id;
    private Long channelId;
    private String imageUrl;

    public QingHaiBeautyImages() {
    }

    public QingHaiBeautyImages(Long id) {
        this.id = id;
    }

    public QingHaiBeautyImages(Long id, Long channelId, String imageUrl) {
        this.id = id;
        this.channelId = channelId;
        this.imageUrl = imageUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}

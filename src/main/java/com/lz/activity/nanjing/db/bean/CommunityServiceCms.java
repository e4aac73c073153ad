/*
 * Holds one community service item and carries it through a Parcel. writeToParcel and the Parcel
 * constructor walk the seven fields in one order: id, code, type, socialArea, status, title,
 * content. A Parcel is read back by position, so a new field must be added at the same place in
 * both. The boxed id and status go through writeValue/readValue so that null is kept.
 */
package com.lz.activity.nanjing.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table COMMUNITY_SERVICE_CMS. Travels in an Intent as the "favourite" extra.
 */
public class CommunityServiceCms implements Parcelable {

    private Long id;
    private String code;
    private String type;
    private String socialArea;
    /**
     * Boxed, so an unset status stays null rather than 0, including through a Parcel.
     */
    private Integer status;
    private String title;
    private String content;

    /**
     * The platform calls this to rebuild the object when the Intent extra is read back.
     */
    public static final Parcelable.Creator<CommunityServiceCms> CREATOR = new Parcelable.Creator<CommunityServiceCms>() {
        @Override
        public CommunityServiceCms createFromParcel(Parcel source) {
            return new CommunityServiceCms(source);
        }

        @Override
        public CommunityServiceCms[] newArray(int size) {
            return new CommunityServiceCms[size];
        }
    };

    public CommunityServiceCms() {
    }

    public CommunityServiceCms(Long id) {
        this.id = id;
    }

    public CommunityServiceCms(Long id, String code, String type, String socialArea, Integer status, String title, String content) {
        this.id = id;
        this.code = code;
        this.type = type;
        this.socialArea = socialArea;
        this.status = status;
        this.title = title;
        this.content = content;
    }

    /** Reads in the order writeToParcel writes. */
    CommunityServiceCms(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        code = in.readString();
        type = in.readString();
        socialArea = in.readString();
        // Must be read fifth, after socialArea, to match writeToParcel; reading out of order would
        // misread every later field.
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        content = in.readString();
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

    public String getSocialArea() {
        return socialArea;
    }

    public void setSocialArea(String socialArea) {
        this.socialArea = socialArea;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(socialArea);
        dest.writeValue(status);
        dest.writeString(title);
        dest.writeString(content);
    }

}

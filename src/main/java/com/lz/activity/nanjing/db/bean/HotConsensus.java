/*
 * Holds one hot-topic item, carries it through a Parcel and turns itself into a favourite.
 * writeToParcel and the Parcel constructor keep the same field order, with id and viewCount going
 * through writeValue/readValue. getRefreshKey and getLoadMoreKey expose viewCount and title as
 * strings. toFavourite copies the item into a new QingHaiFavourite tagged hot_answer.
 */
package com.lz.activity.nanjing.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.nanjing.callback.Favouritable;

/**
 * Entity mapped to table HOT_CONSENSUS. Travels in an Intent and can be saved as a favourite.
 */
public class HotConsensus implements Parcelable, Favouritable {

    private Long id;
    private String code;
    private String title;
    private String content;
    /**
     * Boxed; null stays null through a Parcel, but getRefreshKey turns it into the text "null".
     */
    private Integer viewCount;
    private String url;
    private String imageUrl;
    private String time;

    public static final Parcelable.Creator<HotConsensus> CREATOR = new Parcelable.Creator<HotConsensus>() {
        @Override
        public HotConsensus createFromParcel(Parcel source) {
            return new HotConsensus(source);
        }

        @Override
        public HotConsensus[] newArray(int size) {
            return new HotConsensus[size];
        }
    };

    public HotConsensus() {
    }

    public HotConsensus(Long id) {
        this.id = id;
    }

    public HotConsensus(Long id, String code, String title, String content, Integer viewCount, String url, String imageUrl, String time) {
        this.id = id;
        this.code = code;
        this.title = title;
        this.content = content;
        this.viewCount = viewCount;
        this.url = url;
        this.imageUrl = imageUrl;
        this.time = time;
    }

    /** Reads in the order writeToParcel writes. */
    HotConsensus(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        code = in.readString();
        title = in.readString();
        content = in.readString();
        viewCount = (Integer) in.readValue(Integer.class.getClassLoader());
        url = in.readString();
        imageUrl = in.readString();
        time = in.readString();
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

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** The anchor of a pull-to-refresh request: the view count. */
    public String getRefreshKey() {
        // String.valueOf on a boxed Integer: 42 gives "42", and null gives "null" instead of
        // throwing.
        return String.valueOf(viewCount);
    }

    /** The anchor of a load-more request: the title. */
    public String getLoadMoreKey() {
        // Returned as is, so a null title gives a null key.
        return title;
    }

    @Override
    public QingHaiFavourite toFavourite() {
        QingHaiFavourite favourite = new QingHaiFavourite();
        // Code 5 gives "hot_5" and a null code gives "hot_null"; the prefix differs from the
        // "news_" ids that QingChannelNews builds.
        favourite.setResourceId("hot_" + code);
        // concreteId is a primitive long, so an unsaved item with a null id is stored as 0.
        favourite.setConcreteId(id == null ? 0 : id);
        // hot_answer is the first ContentType constant, so type becomes 0; reordering the enum
        // changes this stored value.
        favourite.setType(ContentType.hot_answer.ordinal());
        favourite.setTitle(title);
        favourite.setContent(content);
        favourite.setImageUrl(imageUrl);
        // url becomes linkUrl, which QingHaiFavourite.getUrl returns; code, viewCount and time are
        // not carried over.
        favourite.setLinkUrl(url);
        return favourite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeValue(viewCount);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(time);
    }

}

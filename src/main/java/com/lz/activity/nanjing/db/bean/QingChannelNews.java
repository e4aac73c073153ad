/*
 * Holds one news article of a channel, carries it through a Parcel and turns itself into a
 * favourite. writeToParcel and the Parcel constructor keep the same order, with the three boxed
 * fields first (id, channelId, sortOrder) through writeValue/readValue so nulls survive.
 * getStartValue exposes sortOrder as text. toFavourite copies the article into a new
 * QingHaiFavourite tagged science_info.
 */
package com.lz.activity.nanjing.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.nanjing.callback.Favouritable;

/**
 * Entity mapped to table QING_CHANNEL_NEWS: one article of a news channel. Travels in an Intent and
 * can be saved as a favourite.
 */
public class QingChannelNews implements Parcelable, Favouritable {

    private Long id;
    private Long channelId;
    /**
     * Boxed; a null sortOrder becomes the text "null" in getStartValue.
     */
    private Integer sortOrder;
    private String title;
    private String url;
    private String imageUrl;
    private String summary;
    private String time;

    public static final Parcelable.Creator<QingChannelNews> CREATOR = new Parcelable.Creator<QingChannelNews>() {
        @Override
        public QingChannelNews createFromParcel(Parcel source) {
            return new QingChannelNews(source);
        }

        @Override
        public QingChannelNews[] newArray(int size) {
            return new QingChannelNews[size];
        }
    };

    public QingChannelNews() {
    }

    public QingChannelNews(Long id) {
        this.id = id;
    }

    public QingChannelNews(Long id, Long channelId, Integer sortOrder, String title, String url, String imageUrl, String summary, String time) {
        this.id = id;
        this.channelId = channelId;
        this.sortOrder = sortOrder;
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.summary = summary;
        this.time = time;
    }

    /** Reads in the order writeToParcel writes. */
    QingChannelNews(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        channelId = (Long) in.readValue(Long.class.getClassLoader());
        // Read as an Integer to match writeValue(sortOrder); a mismatch in order or type would
        // misplace every later string.
        sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        summary = in.readString();
        time = in.readString();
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

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** The anchor of a load-more or refresh request: the sort order. */
    public String getStartValue() {
        // A sortOrder of 120 gives "120", and null gives "null".
        return String.valueOf(sortOrder);
    }

    @Override
    public QingHaiFavourite toFavourite() {
        QingHaiFavourite favourite = new QingHaiFavourite();
        // Built from the database id rather than a server code. Id 7 gives "news_7", and every
        // unsaved article with a null id gets the same "news_null".
        favourite.setResourceId("news_" + id);
        // A null id falls back to 0, since concreteId is a primitive long.
        favourite.setConcreteId(id == null ? 0 : id);
        // science_info is the second ContentType constant, so type is 1.
        favourite.setType(ContentType.science_info.ordinal());
        favourite.setTitle(title);
        // The summary fills the favourite's content; time, channelId and sortOrder are not carried
        // over.
        favourite.setContent(summary);
        favourite.setImageUrl(imageUrl);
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
        dest.writeValue(channelId);
        dest.writeValue(sortOrder);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(summary);
        dest.writeString(time);
    }

}

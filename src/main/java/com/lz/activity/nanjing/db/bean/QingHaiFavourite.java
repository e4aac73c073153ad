/*
 * Holds one saved favourite and carries it through a Parcel. HotConsensus and QingChannelNews fill
 * new instances through their toFavourite methods, setting resourceId, concreteId, type, title,
 * content, imageUrl and linkUrl. writeToParcel and the Parcel constructor walk the fourteen fields
 * in one order, and saveTime travels as epoch milliseconds. getUrl and setFavouriteDate are second
 * names for linkUrl and saveTime.
 */
package com.lz.activity.nanjing.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.nanjing.callback.Favouritable;

import java.util.Date;

/**
 * Entity mapped to table QING_HAI_FAVOURITE: a saved favourite. It is its own favourite, so the
 * favourites list can open it like the item it was made from.
 */
public class QingHaiFavourite implements Parcelable, Favouritable {

    private Long id;
    /**
     * String key with a type prefix, such as "hot_5" or "news_7" as built by the item classes.
     */
    private String resourceId;
    /**
     * Primitive, so it is never null; items without an id store 0.
     */
    private long concreteId;
    /**
     * HotConsensus and QingChannelNews never set it, so it stays 0 in the favourites they make.
     */
    private long itemId;
    /**
     * A ContentType ordinal: 0 is hot_answer, 1 is science_info, 2 is qinghai_beauty.
     */
    private int type;
    private String title;
    private String name;
    private String content;
    private String description;
    private String source;
    private String imageUrl;
    private String linkUrl;
    /**
     * Kept apart from saveTime; HotConsensus and QingChannelNews leave it at 0.
     */
    private long timestamp;
    /**
     * Null until setSaveTime or setFavouriteDate is called.
     */
    private Date saveTime;

    public static final Parcelable.Creator<QingHaiFavourite> CREATOR = new Parcelable.Creator<QingHaiFavourite>() {
        @Override
        public QingHaiFavourite createFromParcel(Parcel source) {
            return new QingHaiFavourite(source);
        }

        @Override
        public QingHaiFavourite[] newArray(int size) {
            return new QingHaiFavourite[size];
        }
    };

    public QingHaiFavourite() {
    }

    public QingHaiFavourite(Long id) {
        this.id = id;
    }

    public QingHaiFavourite(Long id, String resourceId, long concreteId, long itemId, int type, String title, String name, String content, String description, String source, String imageUrl, String linkUrl, long timestamp, Date saveTime) {
        this.id = id;
        this.resourceId = resourceId;
        this.concreteId = concreteId;
        this.itemId = itemId;
        this.type = type;
        this.title = title;
        this.name = name;
        this.content = content;
        this.description = description;
        this.source = source;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.timestamp = timestamp;
        this.saveTime = saveTime;
    }

    /** Reads in the order writeToParcel writes. */
    QingHaiFavourite(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        resourceId = in.readString();
        // Primitive fields use readLong/readInt, which carry no null marker, to match
        // writeLong/writeInt in writeToParcel.
        concreteId = in.readLong();
        itemId = in.readLong();
        type = in.readInt();
        title = in.readString();
        name = in.readString();
        content = in.readString();
        description = in.readString();
        source = in.readString();
        imageUrl = in.readString();
        linkUrl = in.readString();
        timestamp = in.readLong();
        // A null Long marks a missing saveTime. Otherwise the milliseconds are wrapped in a new
        // Date, so the reader gets its own Date object.
        Long saveTimeValue = (Long) in.readValue(Long.class.getClassLoader());
        saveTime = saveTimeValue == null ? null : new Date(saveTimeValue);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public long getConcreteId() {
        return concreteId;
    }

    public void setConcreteId(long concreteId) {
        this.concreteId = concreteId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Date getSaveTime() {
        return saveTime;
    }

    /**
     * Keeps the given Date instance rather than a copy, so changing that Date later changes this
     * favourite.
     */
    public void setSaveTime(Date saveTime) {
        this.saveTime = saveTime;
    }

    /** The page of the favourite: linkUrl. */
    public String getUrl() {
        return linkUrl;
    }

    /** Sets the time it is saved: saveTime. */
    public void setFavouriteDate(Date date) {
        this.saveTime = date;
    }

    @Override
    public QingHaiFavourite toFavourite() {
        // No copy is made, so changes to the returned object change this one.
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(resourceId);
        dest.writeLong(concreteId);
        dest.writeLong(itemId);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(description);
        dest.writeString(source);
        dest.writeString(imageUrl);
        dest.writeString(linkUrl);
        dest.writeLong(timestamp);
        // A Date 1500 ms after the epoch is written as Long 1500 and read back as new Date(1500);
        // a null saveTime is written as a null value.
        dest.writeValue(saveTime == null ? null : Long.valueOf(saveTime.getTime()));
    }

}

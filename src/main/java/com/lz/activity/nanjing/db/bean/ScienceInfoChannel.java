/*
 * Holds a channel's id and name and carries them through a Parcel. writeToParcel writes the id
 * with writeValue, so null survives, and then the name; the Parcel constructor reads them back in
 * that order.
 */
package com.lz.activity.nanjing.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news channel (tab title). Not stored in the database; kept in a Bundle as a Parcelable.
 */
public class ScienceInfoChannel implements Parcelable {

    private Long id;
    private String name;

    public static final Parcelable.Creator<ScienceInfoChannel> CREATOR = new Parcelable.Creator<ScienceInfoChannel>() {
        @Override
        public ScienceInfoChannel createFromParcel(Parcel source) {
            return new ScienceInfoChannel(source);
        }

        @Override
        public ScienceInfoChannel[] newArray(int size) {
            return new ScienceInfoChannel[size];
        }
    };

    /**
     * Leaves id and name null until they are set.
     */
    public ScienceInfoChannel() {
    }

    public ScienceInfoChannel(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Reads in the order writeToParcel writes. */
    ScienceInfoChannel(Parcel in) {
        // The id must be read first, as a Long; swapping the two reads would misread the parcel.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
    }

}

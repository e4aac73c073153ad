/*
 * Parcelable holder for an overview item and its image list, written field by field into a Parcel.
 */
package com.lz.activity.nanjing.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An overview item with its images. writeToParcel writes in the order GaikuangCreator reads.
 */
public class QingHaiGaikuang implements Parcelable {
	public String title;

	public String code;

	public String content;

	public String source;

	public String imageUrl;

	public long timestamp;

	public List imageList;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(code);
		dest.writeString(content);
		dest.writeString(source);
		dest.writeString(imageUrl);
		dest.writeLong(timestamp);
		// writeList accepts a null list and writes each element with writeValue, so every element
		// must be a type Parcel can write.
		dest.writeList(imageList);
	}

	public static final Parcelable.Creator CREATOR = new GaikuangCreator();
}

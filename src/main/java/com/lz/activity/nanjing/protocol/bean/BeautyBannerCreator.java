/*
 * Rebuilds QingHaiBeautyBanner objects from a Parcel for Android's Parcelable machinery:
 * createFromParcel hands off to readBanner, and newArray hands off to newBannerArray.
 */
package com.lz.activity.nanjing.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BeautyBannerCreator implements Parcelable.Creator {

	/**
	 * Reads the fields in the order QingHaiBeautyBanner.writeToParcel writes them: name, linkUrl,
	 * title, timestamp, imageList, description, imageUrl.
	 */
	public QingHaiBeautyBanner readBanner(Parcel in) {
		QingHaiBeautyBanner banner = new QingHaiBeautyBanner();
		banner.name = in.readString();
		banner.linkUrl = in.readString();
		banner.title = in.readString();
		banner.timestamp = in.readLong();
		// The String class loader rebuilds the list elements that writeList stored.
		banner.imageList = in.readArrayList(String.class
				.getClassLoader());
		banner.description = in.readString();
		banner.imageUrl = in.readString();
		return banner;
	}

	public QingHaiBeautyBanner[] newBannerArray(int size) {
		return new QingHaiBeautyBanner[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readBanner(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newBannerArray(size);
	}
}

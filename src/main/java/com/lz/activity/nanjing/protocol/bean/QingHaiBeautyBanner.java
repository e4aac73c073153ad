/*
 * A banner item that can be passed between Android components as a Parcelable and saved as a
 * favourite. toFavourite copies its text fields and link into a QingHaiFavourite, with empty
 * content and source, and tags it with the qinghai_beauty ordinal. writeToParcel writes the fields
 * in the order BeautyBannerCreator.readBanner reads them, and that creator is reached through
 * CREATOR.
 */
package com.lz.activity.nanjing.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.nanjing.db.bean.ContentType;
import com.lz.activity.nanjing.db.bean.QingHaiFavourite;
import com.lz.activity.nanjing.callback.Favouritable;

import java.util.List;

public class QingHaiBeautyBanner implements Parcelable, Favouritable {
	public String name;
	
	public String linkUrl;
	
	public String title;
	
	public long timestamp;
	
	public List imageList;
	
	public String description;
	
	public String imageUrl;
	
	@Override
	public QingHaiFavourite toFavourite() {
		QingHaiFavourite favourite = new QingHaiFavourite();
		favourite.setTitle(title);
		favourite.setName(name);
		favourite.setImageUrl(imageUrl);
		favourite.setDescription(description);
		favourite.setContent("");
		favourite.setSource("");
		favourite.setTimestamp(timestamp);
		favourite.setLinkUrl(linkUrl);
		// The banner's images are stored under its timestamp, which also tells its favourite apart.
		favourite.setItemId(timestamp);
		// concreteId takes the timestamp as well, so two banners with equal timestamps produce
		// favourites with identical ids.
		favourite.setConcreteId(timestamp);
		favourite.setType(ContentType.qinghai_beauty.ordinal());
		return favourite;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(linkUrl);
		dest.writeString(title);
		dest.writeLong(timestamp);
		// writeList stores each element's type along with its value, which is why readArrayList on
		// the other side can rebuild the list.
		dest.writeList(imageList);
		dest.writeString(description);
		dest.writeString(imageUrl);
	}
	
	/**
	 * Android finds this creator by the field name CREATOR when unparcelling, so it must stay
	 * public static and keep that name.
	 */
	public static final Parcelable.Creator CREATOR = new BeautyBannerCreator();
}

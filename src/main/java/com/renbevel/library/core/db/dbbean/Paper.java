/*
 * Carries a paper's id, title and image url between components as a Parcel. writeToParcel writes
 * the three fields, and CREATOR rebuilds a Paper through the Parcel constructor, which reads them
 * back in the same order.
 */
package com.renbevel.library.core.db.dbbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paper (publication) shown as a banner; travels in an Intent as the "paper" extra.
 */
public class Paper implements Parcelable {
	private long id;
	private String title;
	private String imageUrl;

	/**
	 * Android looks up this field by the name CREATOR when it unparcels; without it no Paper can
	 * be read back out of an Intent.
	 */
	public static final Parcelable.Creator<Paper> CREATOR = new PaperCreator();

	public Paper() {
	}

	/**
	 * The read order must match writeToParcel; moving one line on either side shifts every value
	 * read after it.
	 */
	Paper(Parcel in) {
		id = in.readLong();
		title = in.readString();
		imageUrl = in.readString();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes in the order the Parcel constructor reads.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(title);
		dest.writeString(imageUrl);
	}

	private static class PaperCreator implements Parcelable.Creator<Paper> {
		@Override
		public Paper createFromParcel(Parcel source) {
			return new Paper(source);
		}

		@Override
		public Paper[] newArray(int size) {
			return new Paper[size];
		}
	}
}

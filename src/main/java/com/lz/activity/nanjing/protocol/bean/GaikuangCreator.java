/*
 * Rebuilds QingHaiGaikuang objects from a Parcel: createFromParcel hands off to readGaikuang, and
 * newArray to newGaikuangArray.
 */
package com.lz.activity.nanjing.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GaikuangCreator implements Parcelable.Creator {

	/**
	 * The read order is title, code, content, source, imageUrl, timestamp, imageList, and the
	 * writer must use the same order.
	 */
	public QingHaiGaikuang readGaikuang(Parcel in) {
		QingHaiGaikuang gaikuang = new QingHaiGaikuang();
		gaikuang.title = in.readString();
		gaikuang.code = in.readString();
		gaikuang.content = in.readString();
		gaikuang.source = in.readString();
		gaikuang.imageUrl = in.readString();
		gaikuang.timestamp = in.readLong();
		gaikuang.imageList = in.readArrayList(String.class.getClassLoader());
		return gaikuang;
	}

	public QingHaiGaikuang[] newGaikuangArray(int size) {
		return new QingHaiGaikuang[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readGaikuang(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newGaikuangArray(size);
	}
}

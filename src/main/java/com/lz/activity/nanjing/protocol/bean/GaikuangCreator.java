package com.lz.activity.nanjing.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds QingHaiGaikuang in the order title, code, content, source, imageUrl, timestamp,
 * imageList. The writer must match it.
 */
final class GaikuangCreator implements Parcelable.Creator {

	public QingHaiGaikuang readGaikuang(Parcel in) {
		QingHaiGaikuang method = new QingHaiGaikuang();
		method.title = in.readString();
		method.code = in.readString();
		method.content = in.readString();
		method.source = in.readString();
		method.imageUrl = in.readString();
		method.timestamp = in.readLong();
		method.imageList = in.readArrayList(String.class.getClassLoader());
		return method;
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

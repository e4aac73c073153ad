package com.lz.activity.nanjing.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds NjCommunity_ServiceChannel. The read order is name, url, title, type, id, and the writer
 * must use the same order.
 */
final class ServiceChannelCreator implements Parcelable.Creator {

	public NjCommunity_ServiceChannel readChannel(Parcel in) {
		NjCommunity_ServiceChannel channel = new NjCommunity_ServiceChannel();
		channel.name = in.readString();
		channel.url = in.readString();
		channel.title = in.readString();
		channel.type = in.readInt();
		channel.id = (Long) in.readValue(Long.class.getClassLoader());
		return channel;
	}

	public NjCommunity_ServiceChannel[] newChannelArray(int size) {
		return new NjCommunity_ServiceChannel[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readChannel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newChannelArray(size);
	}
}

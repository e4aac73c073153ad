package com.lz.activity.nanjing.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A community service channel (the "njchannel" extra of Nj_CommunityServerActivity). The parcel
 * holds name, url, title, type and id in the order ServiceChannelCreator reads them.
 */
public class NjCommunity_ServiceChannel implements Parcelable {
	public String name;

	public String url;

	public String title;

	public int type;

	public Long id;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(url);
		dest.writeString(title);
		dest.writeInt(type);
		dest.writeValue(id);
	}

	public static final Parcelable.Creator CREATOR = new ServiceChannelCreator();
}
